package unnamed;

/**
 * Answer of the new-content check (/content/NewCheck) and of the push token binding (/apns/Bind).
 */
public final class ServerResponse {
	public AddressApiResult status;
	/** Id of the newest message; "0" or "" when there is none. */
	public String lastId = "";
	public int newCount;
	public String content = "";
	public int zhuiType;
	public int zhuiId;

	public ServerResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		lastId = json.getString("LastID");
		newCount = json.getInt("NewCount");
		content = json.getString("Content");
		zhuiType = json.getInt("ZhuiType");
		zhuiId = json.getInt("ZhuiID");
	}
}
