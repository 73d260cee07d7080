package unnamed;

/** Answer of the update check: the newest version, what it changes and where to get it. */
public class UpdateInfo {
	public AddressApiResult status;
	public String newVersion = "";
	public String description = "";
	public String downloadUrl = "";

	public UpdateInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		newVersion = json.getString("NewVersion");
		description = json.getString("Description");
		downloadUrl = json.getString("DownloadUrl");
	}
}
