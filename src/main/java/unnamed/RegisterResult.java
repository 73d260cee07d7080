package unnamed;

/** Answer of the automatic registration: the new account and its login string. */
public class RegisterResult {
	public AddressApiResult status;
	public String loginString = "";
	public String username = "";
	public String password = "";

	public RegisterResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		loginString = json.getString("LoginStr");
		username = json.getString("UserName");
		password = json.getString("Password");
	}
}
