package unnamed;

/**
 * Answer of a comment or evaluation submit: its status and the comment as stored, null when the
 * answer holds none.
 */
public class SubmitResult {
	public AddressApiResult response;
	public Comment comment;

	public SubmitResult(JsonObject json) {
		response = new AddressApiResult(json.getJsonObject("StatusInfo"));
		JsonObject c = json.getJsonObject("Comment");
		if (c != null) {
			comment = new Comment(c);
		}
	}
}
