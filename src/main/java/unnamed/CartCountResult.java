package unnamed;

/** Number of goods in the cart. JSON: {"StatusInfo":{...},"Count":3}. */
public class CartCountResult {
	public AddressApiResult statusInfo;
	public int count;

	public CartCountResult(JsonObject json) {
		statusInfo = new AddressApiResult(json.getJsonObject("StatusInfo"));
		count = json.getInt("Count");
	}
}
