package unnamed;

/**
 * Answer of adding or removing a liked goods: the status and the like entry that was added or
 * removed.
 * JSON: {"StatusInfo":{...},"Item":{FavoriteItem}}.
 */
public class RequestResult {
	public AddressApiResult response;
	/** null when the answer holds no entry. */
	public FavoriteItem item;

	public RequestResult(JsonObject json) {
		response = new AddressApiResult(json.getJsonObject("StatusInfo"));
		JsonObject o = json.getJsonObject("Item");
		if (o != null) {
			item = new FavoriteItem(o);
		}
	}
}
