package unnamed;

import java.io.Serializable;

/**
 * The latest message of one conversation in the message list: the contact, the text, its date
 * and how many messages of it are unread.
 * JSON: {"ID":3,"UserID":8,"ContactName":"...","AvatarUrl":"...","Message":"...",
 * "Date":"2024-05-01 10:00:00","UnreadCount":2}.
 */
public class MessageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	/** The contact; the conversation opens with "&toUID=" and this id. */
	public long userId;
	public String contactName = "";
	public String avatarUrl = "";
	public String message = "";
	public String date = "";
	public int unreadCount;

	public MessageItem(JsonObject json) {
		id = json.getLong("ID");
		userId = json.getLong("UserID");
		contactName = json.getString("ContactName");
		avatarUrl = json.getString("AvatarUrl");
		message = json.getString("Message");
		date = json.getString("Date");
		unreadCount = json.getInt("UnreadCount");
	}
}
