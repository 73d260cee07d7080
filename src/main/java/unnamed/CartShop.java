package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One shop of the shop cart answer with its goods rows.
 * JSON: {"ShopID":5,"ShopName":"...","Stock":0,"Items":[CartItem2...]}.
 */
public class CartShop implements Serializable {
	private static final long serialVersionUID = 1L;

	public long shopId;
	public String shopName = "";
	public int stock;
	public ArrayList<CartItem2> items = new ArrayList<CartItem2>();

	public CartShop(JsonObject json) {
		shopId = json.getLong("ShopID");
		shopName = json.getString("ShopName");
		stock = json.getInt("Stock");
		items = json.getList("Items", CartItem2::new);
	}
}
