package unnamed;

/**
 * Answer of login (/passport/UserLogin), registration (/passport/UserReg) and the username change
 * (/passport/UserNameEdit): the status and the new login string.
 * Same value, several names: status/result ("StatusInfo"), loginStr/token ("LoginStr").
 */
public final class LoginResponse {
	public AddressApiResult status;
	public AddressApiResult result;
	public String loginStr = "";
	public String token = "";

	public LoginResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		loginStr = json.getString("LoginStr");
		result = status;
		token = loginStr;
	}
}
