package unnamed;

/**
 * Answer of login (/passport/UserLogin), registration (/passport/UserReg) and the username change
 * (/passport/UserNameEdit): the status and the new login string.
 */
public final class LoginResponse {
	public AddressApiResult status;
	public String loginStr = "";

	public LoginResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		loginStr = json.getString("LoginStr");
	}
}
