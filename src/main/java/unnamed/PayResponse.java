package unnamed;

/**
 * Answer of the order pay request: the trade number to hand to the pay service and the key that
 * its answer is checked with. JSON: {"StatusInfo":{...},"TradeNo":"...","SignInfo":"..."}.
 */
public class PayResponse {
	public AddressApiResult resultInfo;
	public String tradeNo = "";
	public String signInfo = "";

	public PayResponse(JsonObject json) {
		resultInfo = new AddressApiResult(json.getJsonObject("StatusInfo"));
		tradeNo = json.getString("TradeNo");
		signInfo = json.getString("SignInfo");
	}
}
