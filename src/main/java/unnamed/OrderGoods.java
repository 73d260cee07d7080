package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods entry of an order. In an order detail an entry without "Extra" stands for the
 * receiver row, so extra stays null then.
 */
public class OrderGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	public long itemId;
	public long orderId;
	public String imageUrl = "";
	public String description = "";
	public String statusName = "";
	public String skuName = "";
	public PriceValue price;
	public int quantity;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public String extra;

	public OrderGoods(JsonObject json) {
		itemId = json.getLong("ItemID");
		orderId = json.getLong("OrderID");
		imageUrl = json.getString("ImageUrl");
		description = json.getString("Description");
		statusName = json.getString("StatusName");
		skuName = json.getString("SkuName");
		price = new PriceValue(json.getString("Price"));
		quantity = json.getInt("Quantity");
		actions = json.getList("Actions", ActionItem::new);
		if (json.has("Extra")) {
			extra = json.getString("Extra");
		}
	}
}
