package unnamed;

import java.io.Serializable;

/**
 * A row of the shop cart list: either a shop header (built by the cart screen, price and goods
 * null) or a goods row read from the answer; quantity is its count.
 * JSON of a goods row: {"CartID":3,"Title":"...","ImageUrl":"...","SkuFullName":"...",
 * "Price":"12.5","Num":2,"Stock":10}.
 */
public class CartItem2 implements Serializable {
	private static final long serialVersionUID = 1L;

	public long cartId;
	public long itemId;
	public String title = "";
	public String imageUrl = "";
	public String skuFullName = "";
	/** null on shop header rows. */
	public PriceValue price;
	public Goods goods;
	public int quantity;
	public int stock;
	/** Set by the cart screen. */
	public boolean checked;
	public long shopId;
	public String shopName = "";

	/** A shop header row; the cart screen sets shopId, shopName and stock. */
	public CartItem2() {
	}

	public CartItem2(JsonObject json) {
		cartId = json.getLong("CartID");
		itemId = json.getLong("ItemID");
		title = json.getString("Title");
		imageUrl = json.getString("ImageUrl");
		skuFullName = json.getString("SkuFullName");
		price = new PriceValue(json.getString("Price"));
		goods = new Goods(price.value);
		quantity = json.getInt("Num");
		stock = json.getInt("Stock");
		shopId = json.getLong("ShopID");
	}

	/** The goods of a goods row; price is the unit price as sent, e.g. "12.5". */
	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;

		public String price;

		public Goods(String price) {
			this.price = price;
		}
	}
}
