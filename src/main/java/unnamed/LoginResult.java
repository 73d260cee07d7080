package unnamed;

/**
 * Answer of the phone login (/weshop/login/WsUserLoginByPhone): its status and the user now
 * logged in. JSON: {"StatusInfo":{...},"User":{"UserID":8,"Name":"...","Avatar":"..."}}.
 */
public class LoginResult {
	public AddressApiResult status;
	/** null when the answer holds no user. */
	public DynamicItem.Person user;

	public LoginResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		JsonObject u = json.getJsonObject("User");
		if (u != null) {
			user = new DynamicItem.Person(u);
		}
	}
}
