package unnamed;

import java.io.Serializable;

/**
 * Answer of a follow or unfollow request. The follow record it carries is reached as
 * followRecord, unfollowRecord or followData, and its id as followId; all are null when the
 * answer holds no record.
 */
public class UnfollowResponse {
	public AddressApiResult status;
	public FollowRecord followRecord;
	public FollowRecord unfollowRecord;
	public FollowRecord followData;
	public String followId;

	public UnfollowResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		JsonObject r = json.getJsonObject("FollowRecord");
		if (r != null) {
			followRecord = new FollowRecord(r);
			followId = followRecord.followId;
		}
		unfollowRecord = followRecord;
		followData = followRecord;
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
