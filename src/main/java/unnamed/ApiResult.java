/*
 * Parses the shop cart answer: StatusInfo becomes status, and each entry of Shops is turned into a
 * CartShop through getList.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Answer of the shop cart request. */
public class ApiResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public ArrayList<CartShop> shops = new ArrayList<CartShop>();

	public ApiResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		shops = json.getList("Shops", CartShop::new);
	}
}
