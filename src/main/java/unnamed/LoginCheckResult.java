package unnamed;

/** Answer of the shop login check: the signed-in user and session. */
public class LoginCheckResult {
	public AddressApiResult status;
	public long loginUserId;
	public String loginUserName = "";
	public String loginSession = "";

	public LoginCheckResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		loginUserId = json.getLong("UserID");
		loginUserName = json.getString("UserName");
		loginSession = json.getString("Session");
	}
}
