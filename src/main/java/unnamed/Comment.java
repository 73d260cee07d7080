package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment on a goods item. userType: 0 plain user, 1 seller, other values buyer. images is
 * null when the comment has no pictures.
 * JSON: {"ID":5,"ReplyID":0,"UserID":7,"UserName":"...","AvatarUrl":"...","Content":"...",
 * "Date":"...","ApprovalCount":2,"Deletable":false,"UserType":0,"Images":[ImageItem...]}.
 */
public class Comment implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	/** The comment this one answers; 0 when none. */
	public long replyId;
	public long userId;
	public String userName = "";
	public String avatarUrl = "";
	public String content = "";
	public String date = "";
	public int approvalCount;
	public boolean deletable;
	public int userType;
	public ArrayList images;

	public Comment(JsonObject json) {
		id = json.getLong("ID");
		replyId = json.getLong("ReplyID");
		userId = json.getLong("UserID");
		userName = json.getString("UserName");
		avatarUrl = json.getString("AvatarUrl");
		content = json.getString("Content");
		date = json.getString("Date");
		approvalCount = json.getInt("ApprovalCount");
		deletable = json.getBoolean("Deletable");
		userType = json.getInt("UserType");
		for (JsonObject o : json.getJsonArray("Images")) {
			if (images == null) {
				images = new ArrayList();
			}
			images.add(new ImageItem(o));
		}
	}
}
