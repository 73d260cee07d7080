package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods item of a friend's like or new-goods dynamic: its pictures, shop, id and number of likes.
 * JSON: {"GoodsID":5,"ShopID":7,"LikeCount":3,"Images":[{"Url":"..."}...]}.
 */
public class DynamicGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Picture addresses (String); null when the goods has none. */
	public ArrayList images;
	public long shopId;
	public long goodsId;
	public int likeCount;

	public DynamicGoods(JsonObject json) {
		images = DynamicItem.urls(json, "Images");
		shopId = json.getLong("ShopID");
		goodsId = json.getLong("GoodsID");
		likeCount = json.getInt("LikeCount");
	}
}
