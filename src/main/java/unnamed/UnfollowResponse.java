package unnamed;

import java.io.Serializable;

/**
 * Answer of a follow or unfollow request: the follow record it carries and its id (followId);
 * both are null when the answer holds no record.
 */
public class UnfollowResponse {
	public AddressApiResult status;
	public FollowRecord followRecord;
	public String followId;

	public UnfollowResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		JsonObject r = json.getJsonObject("FollowRecord");
		if (r != null) {
			followRecord = new FollowRecord(r);
			followId = followRecord.followId;
		}
	}

	/** A follow relation; its id is what the next follow or unfollow request sends. */
	public static class FollowRecord implements Serializable {
		private static final long serialVersionUID = 1L;

		public String followId = "";

		public FollowRecord(JsonObject json) {
			followId = json.getString("FollowID");
		}
	}
}
