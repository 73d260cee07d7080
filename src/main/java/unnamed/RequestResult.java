package unnamed;

/**
 * Answer of adding or removing a liked goods: the status and the like entry that was added or
 * removed. Same object, several names: status/response/info ("StatusInfo") and value/item ("Item").
 * JSON: {"StatusInfo":{...},"Item":{FavoriteItem}}.
 */
public class RequestResult {
	public AddressApiResult status;
	public AddressApiResult response;
	public AddressApiResult info;
	/** null when the answer holds no entry. */
	public FavoriteItem value;
	public FavoriteItem item;

	public RequestResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		response = status;
		info = status;
		JsonObject o = json.getJsonObject("Item");
		if (o != null) {
			value = new FavoriteItem(o);
		}
		item = value;
	}
}
