package unnamed;

/**
 * An answer that carries only its status, e.g. the password change (/passport/UserPswEdit).
 */
public final class ApiResponse {
	public AddressApiResult status;

	public ApiResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
	}
}
