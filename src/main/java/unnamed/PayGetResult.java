package unnamed;

/**
 * Answer of /pay/PayGet for one pay type: the order text handed to the payment app and the public
 * key that checks the signature of the wallet's answer.
 */
public final class PayGetResult {
	public AddressApiResult status;
	public String orderInfo = "";
	public String signKey = "";

	public PayGetResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		orderInfo = json.getString("OrderInfo");
		signKey = json.getString("SignKey");
	}
}
