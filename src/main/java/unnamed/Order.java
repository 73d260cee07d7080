package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the user's order list: the shop, the order's status and total, its goods and the
 * actions the row's buttons offer.
 */
public class Order implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	/** The seller's user id, sent as toUID when the first action contacts the seller. */
	public long sellerId;
	public String shopName = "";
	public String statusText = "";
	public PriceValue price;
	public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public Order(JsonObject json) {
		id = json.getLong("ID");
		sellerId = json.getLong("SellerID");
		shopName = json.getString("ShopName");
		statusText = json.getString("StatusText");
		price = new PriceValue(json.getString("Price"));
		goods = json.getList("Goods", OrderGoods::new);
		actions = json.getList("Actions", ActionItem::new);
	}
}
