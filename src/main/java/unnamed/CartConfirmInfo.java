package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order confirmation of the goods chosen in the cart: the receiver's address (or the action
 * that picks one) and the order's identity for the submit.
 * JSON: {"StatusInfo":{...},"OrderIdentity":"...","ReceiverAddress":{ReceiverInfo},
 * "AddressAction":{ActionItem},"Sellers":[{"SellerID":5,"SellerNickName":"...","TotalPrice":20.5,
 * "Items":[CartItem goods row...]}...]}.
 */
public class CartConfirmInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public String orderIdentity = "";
	/** Null when the user has no address yet. */
	public ReceiverInfo receiverAddress;
	public boolean hasAddress;
	/** The server's own action for choosing the address; null when it gives none. */
	public ActionItem addressAction;
	/** Per shop of the order: its header row (seller, shop total) first, then its goods rows. */
	public ArrayList<ArrayList<CartItem>> shops = new ArrayList<ArrayList<CartItem>>();

	public CartConfirmInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		orderIdentity = json.getString("OrderIdentity");
		if (json.getJsonObject("ReceiverAddress") != null) {
			receiverAddress = new ReceiverInfo(json.getJsonObject("ReceiverAddress"));
		}
		hasAddress = receiverAddress != null;
		if (json.getJsonObject("AddressAction") != null) {
			addressAction = new ActionItem(json.getJsonObject("AddressAction"));
		}
		for (JsonObject seller : json.getJsonArray("Sellers")) {
			ArrayList<CartItem> rows = new ArrayList<CartItem>();
			rows.add(new CartItem(seller));
			for (JsonObject o : seller.getJsonArray("Items")) {
				rows.add(new CartItem(o));
			}
			shops.add(rows);
		}
	}
}
