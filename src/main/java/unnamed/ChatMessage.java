package unnamed;

import java.io.Serializable;

/**
 * One message of a conversation. id 0 marks the "load older messages" row that the history list
 * puts on top. time is shown above the message and blanked when the one before is close in time.
 * JSON: {"ID":3,"UserID":8,"Incoming":true,"Avatar":"...","Content":"...",
 * "Time":"2024-05-01 10:00:00","ProductID":0}; Incoming: sent by the other side.
 */
public class ChatMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public long id;
	/** The sender. */
	public long userId;
	public boolean incoming;
	public String avatar = "";
	public String content = "";
	public String time = "";
	/** The goods the message is about; 0 for none. */
	public long productId;

	/** The "load older messages" row. */
	public ChatMessage() {
	}

	public ChatMessage(JsonObject json) {
		id = json.getLong("ID");
		userId = json.getLong("UserID");
		incoming = json.getBoolean("Incoming");
		avatar = json.getString("Avatar");
		content = json.getString("Content");
		time = json.getString("Time");
		productId = json.getLong("ProductID");
	}
}
