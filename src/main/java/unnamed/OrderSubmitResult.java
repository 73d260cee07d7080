package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A single goods order to confirm before it is submitted: the goods, the receiver's address (or
 * none yet), the sellers, the order's identity for the submit and the server's own action.
 * JSON: {"StatusInfo":{...},"OrderIdentity":"...","Goods":{OrderSubmitGoods},
 * "ReceiverAddress":{ReceiverInfo},"Sellers":[OrderSeller...],"Action":{ActionItem},
 * "Freight":{Fee},"Discount":{Fee},"Delivers":[{"Text","Detail"}...]} (fees as OrderFeeResponse's).
 */
public class OrderSubmitResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult statusInfo;
	public String orderIdentity = "";
	public OrderSubmitGoods goods;
	/** Null when the user has no address yet. */
	public ReceiverInfo address;
	public boolean hasAddress;
	public ArrayList sellers = new ArrayList();
	/** Null when the server gives no action. */
	public ActionItem action;
	/** The first fees, for the address the order starts with; null without them. */
	public OrderFeeResponse.Fee freight;
	public OrderFeeResponse.Fee discount;
	/** The delivery choices: {text shown, detail sent as "deliver"}. */
	public ArrayList<String[]> delivers = new ArrayList<String[]>();

	public OrderSubmitResult(JsonObject json) {
		statusInfo = new AddressApiResult(json.getJsonObject("StatusInfo"));
		orderIdentity = json.getString("OrderIdentity");
		if (json.getJsonObject("Goods") != null) {
			goods = new OrderSubmitGoods(json.getJsonObject("Goods"));
		}
		if (json.getJsonObject("ReceiverAddress") != null) {
			address = new ReceiverInfo(json.getJsonObject("ReceiverAddress"));
		}
		hasAddress = address != null;
		sellers = json.getList("Sellers", OrderSeller::new);
		if (json.getJsonObject("Action") != null) {
			action = new ActionItem(json.getJsonObject("Action"));
		}
		if (json.getJsonObject("Freight") != null) {
			freight = new OrderFeeResponse.Fee(json.getJsonObject("Freight"));
		}
		if (json.getJsonObject("Discount") != null) {
			discount = new OrderFeeResponse.Fee(json.getJsonObject("Discount"));
		}
		for (JsonObject d : json.getJsonArray("Delivers")) {
			delivers.add(new String[] {d.getString("Text"), d.getString("Detail")});
		}
	}
}
