package unnamed;

import java.io.Serializable;

/**
 * A row of the order cart list: a shop header (sellerName set, with the shop's total) or a goods
 * row (sellerName null). JSON of a header: {"SellerID":5,"SellerNickName":"...","TotalPrice":20.5};
 * of a goods row: {"ItemID":3,"Title":"...","Num":2,"SkuFullName":"...","Price":"10.25","PayTypeID":1,
 * "PayTypeName":"...","ShippingTypeID":1,"ShippingTypeName":"...","HasDiscount":false}.
 */
public class CartItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** null on goods rows. */
	public String sellerName;
	public int sellerId;
	public double totalPrice;
	/** The goods' id; the shipping quote names a shop's group by its first goods' id. */
	public int itemId;
	public String title = "";
	public int quantity;
	public String sku = "";
	public PriceValue price;
	public boolean hasDiscount;
	/** Index of the row's group in the order cart's shopGroups; set by the order cart screen. */
	public int discountKey;
	public int payTypeId;
	public String payTypeName = "";
	public int shippingTypeId;
	public String shippingTypeName = "";

	public CartItem(JsonObject json) {
		if (json.has("SellerNickName")) {
			sellerName = json.getString("SellerNickName");
		}
		sellerId = json.getInt("SellerID");
		totalPrice = json.getDouble("TotalPrice");
		itemId = json.getInt("ItemID");
		title = json.getString("Title");
		quantity = json.getInt("Num");
		sku = json.getString("SkuFullName");
		price = new PriceValue(json.getString("Price"));
		hasDiscount = json.getBoolean("HasDiscount");
		payTypeId = json.getInt("PayTypeID");
		payTypeName = json.getString("PayTypeName");
		shippingTypeId = json.getInt("ShippingTypeID");
		shippingTypeName = json.getString("ShippingTypeName");
	}
}
