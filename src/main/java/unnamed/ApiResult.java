package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Answer of the shop cart request; status and statusInfo are the same "StatusInfo". */
public class ApiResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public AddressApiResult statusInfo;
	public ArrayList<CartShop> shops = new ArrayList<CartShop>();

	public ApiResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		statusInfo = status;
		for (JsonObject o : json.getJsonArray("Shops")) {
			shops.add(new CartShop(o));
		}
	}
}
