package unnamed;

/**
 * The shipping fee quoted for one cart group. type 1 is a fee (label and price), 0 and -1 a text
 * only (label). JSON: {"Type":1,"Label":"快递","Price":"8.00"}.
 */
public class ShippingQuote {
	public int type;
	public String label = "";
	public PriceValue price = new PriceValue("");

	/** A missing quote (null) reads as type 0 with an empty label. */
	public ShippingQuote(JsonObject json) {
		if (json != null) {
			type = json.getInt("Type");
			label = json.getString("Label");
			price = new PriceValue(json.getString("Price"));
		}
	}
}
