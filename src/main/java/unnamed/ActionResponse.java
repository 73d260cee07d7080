package unnamed;

/** Answer of a type 4 action sent by ActionRunner; data is its "StatusInfo". */
public class ActionResponse {
	public AddressApiResult data;

	public ActionResponse(JsonObject json) {
		data = new AddressApiResult(json.getJsonObject("StatusInfo"));
	}
}
