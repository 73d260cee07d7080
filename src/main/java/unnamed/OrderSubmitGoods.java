package unnamed;

import java.io.Serializable;

/**
 * The goods of a single goods order being confirmed; goodsId is its "ItemID".
 * buyCount is the committed quantity; the order screen changes it.
 * JSON: {"ItemID":3,"SkuID":7,"ShopID":5,"Title":"...","SkuFullName":"...","Price":"12.50","BuyCount":1,"StockCount":10}.
 */
public class OrderSubmitGoods implements Serializable {
	private static final long serialVersionUID = 1L;

	public long goodsId;
	public long skuId;
	public long shopId;
	public String title = "";
	public String skuFullName = "";
	public Price price;
	public int buyCount;
	public int stockCount;

	public OrderSubmitGoods(JsonObject json) {
		goodsId = json.getLong("ItemID");
		skuId = json.getLong("SkuID");
		shopId = json.getLong("ShopID");
		title = json.getString("Title");
		skuFullName = json.getString("SkuFullName");
		price = new Price(json.getString("Price"));
		buyCount = json.getInt("BuyCount");
		stockCount = json.getInt("StockCount");
	}

	/** The unit price as sent, e.g. "12.50". */
	public static class Price implements Serializable {
		private static final long serialVersionUID = 1L;

		public String amount;

		public Price(String amount) {
			this.amount = amount;
		}
	}
}
