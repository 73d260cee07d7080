package unnamed;

/**
 * Answer of the cart submit: its status, whether the new orders still have to be paid, and their
 * trade ids for the pay screen. JSON: {"StatusInfo":{...},"NeedPay":true,"TradeIDs":"12,13"}.
 */
public class CartSubmitResult {
	public AddressApiResult status;
	public boolean needPay;
	public String tradeIds = "";

	public CartSubmitResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		needPay = json.getBoolean("NeedPay");
		tradeIds = json.getString("TradeIDs");
	}
}
