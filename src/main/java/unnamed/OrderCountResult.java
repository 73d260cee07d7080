package unnamed;

/**
 * The numbers of the user's orders in each state (/weshop/order/wsordernumber), shown as badges
 * on the user info screen.
 * JSON: {"StatusInfo":{...},"WaitPayCount":1,"WaitShipCount":0,"WaitReceiveCount":2,
 * "WaitReviewCount":0,"RefundCount":0}.
 */
public class OrderCountResult {
	public AddressApiResult status;
	public int waitPayCount;
	public int waitShipCount;
	public int waitReceiveCount;
	public int waitReviewCount;
	public int refundCount;

	public OrderCountResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		waitPayCount = json.getInt("WaitPayCount");
		waitShipCount = json.getInt("WaitShipCount");
		waitReceiveCount = json.getInt("WaitReceiveCount");
		waitReviewCount = json.getInt("WaitReviewCount");
		refundCount = json.getInt("RefundCount");
	}
}
