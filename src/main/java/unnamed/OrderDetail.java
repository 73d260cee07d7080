/*
 * Builds an order from the server's JSON in one constructor pass: the status, the goods and action
 * lists, and the nested receiver and summary holders. The holders keep their "" defaults when
 * their JSON object is missing.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order: its goods rows, receiver, number and time, and the order's actions. In goods, an
 * entry without extra data stands for the receiver row.
 */
public class OrderDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	/**
	 * This empty list is replaced in the constructor by the list that getList returns.
	 */
	public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
	public Receiver receiver;
	public Summary orderInfo;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/**
	 * Receiver and orderInfo are always created, even from a missing object, so neither is null
	 * after construction.
	 */
	public OrderDetail(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		goods = json.getList("Goods", OrderGoods::new);
		receiver = new Receiver(json.getJsonObject("Receiver"));
		orderInfo = new Summary(json.getJsonObject("OrderInfo"));
		actions = json.getList("Actions", ActionItem::new);
	}

	public static class Receiver implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String tel = "";
		public String address = "";

		/**
		 * A null object leaves name, tel and address at "".
		 */
		public Receiver(JsonObject json) {
			if (json != null) {
				name = json.getString("Name");
				tel = json.getString("Tel");
				address = json.getString("Address");
			}
		}
	}

	public static class Summary implements Serializable {
		private static final long serialVersionUID = 1L;

		public String orderNumber = "";
		public String createTime = "";

		public Summary(JsonObject json) {
			if (json != null) {
				orderNumber = json.getString("OrderNumber");
				createTime = json.getString("CreateTime");
			}
		}
	}
}
