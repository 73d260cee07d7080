package unnamed;

/**
 * Answer of a comment or evaluation submit: its status (status and response are the same
 * object) and the comment as stored, null when the answer holds none.
 */
public class SubmitResult {
	public AddressApiResult status;
	public AddressApiResult response;
	public Comment comment;

	public SubmitResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		response = status;
		JsonObject c = json.getJsonObject("Comment");
		if (c != null) {
			comment = new Comment(c);
		}
	}
}
