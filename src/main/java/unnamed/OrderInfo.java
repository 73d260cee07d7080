/*
 * Wraps one list answer: the status from "StatusInfo" and each entry of "Orders" built as an
 * Order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of the user's orders. */
public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public ArrayList<Order> orders = new ArrayList<Order>();

	public OrderInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		orders = json.getList("Orders", Order::new);
	}
}
