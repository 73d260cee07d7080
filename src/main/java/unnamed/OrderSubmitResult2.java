package unnamed;

/**
 * Answer of a single goods order submit: its status, whether the order still has to be paid and
 * its trade id. JSON: {"StatusInfo":{...},"NeedPay":true,"TradeID":12}.
 */
public class OrderSubmitResult2 {
	public AddressApiResult status;
	public boolean needPay;
	public long tradeId;

	public OrderSubmitResult2(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		needPay = json.getBoolean("NeedPay");
		tradeId = json.getLong("TradeID");
	}
}
