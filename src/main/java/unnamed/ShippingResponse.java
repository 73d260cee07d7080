package unnamed;

import java.util.ArrayList;

/**
 * Answer of the order cart's shipping calculation for a receiver city.
 * JSON: {"StatusInfo":{...},"Items":[ShippingItem...]}.
 */
public class ShippingResponse {
	public AddressApiResult status;
	public ArrayList<ShippingItem> items = new ArrayList<ShippingItem>();

	public ShippingResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		items = json.getList("Items", ShippingItem::new);
	}
}
