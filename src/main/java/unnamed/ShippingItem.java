package unnamed;

/**
 * One quoted cart group, named by the id of its first goods. JSON: {"ItemID":3,"Quote":{...}}.
 */
public class ShippingItem {
	public int itemId;
	public ShippingQuote quote;

	public ShippingItem(JsonObject json) {
		itemId = json.getInt("ItemID");
		quote = new ShippingQuote(json.getJsonObject("Quote"));
	}
}
