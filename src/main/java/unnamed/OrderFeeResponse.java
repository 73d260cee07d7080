package unnamed;

/**
 * Answer of the single goods fee calculation: the freight and the discount for a quantity and an
 * address. JSON: {"StatusInfo":{...},"Freight":{"Count":1,"Item":{"Amount":"8.00"}},
 * "Discount":{"Count":1,"Item":{"Amount":"5.00"}}} (taken off the total); a missing "Discount"
 * leaves discount null.
 */
public class OrderFeeResponse {
	public AddressApiResult status;
	public Fee freight;
	public Fee discount;

	public OrderFeeResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		freight = new Fee(json.getJsonObject("Freight"));
		JsonObject o = json.getJsonObject("Discount");
		if (o != null) {
			discount = new Fee(o);
		}
	}

	/** A fee: how many items it has and its first item; item is null without one, as is a missing fee. */
	public static class Fee implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		public int count;
		public FeeItem item;

		public Fee(JsonObject json) {
			if (json != null) {
				count = json.getInt("Count");
				JsonObject o = json.getJsonObject("Item");
				if (o != null) {
					item = new FeeItem(o);
				}
			}
		}
	}

	/** One fee amount as the server sends it, e.g. "8.00". */
	public static class FeeItem implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		public String amount = "";

		public FeeItem(JsonObject json) {
			amount = json.getString("Amount");
		}
	}
}
