package unnamed;

/**
 * Answer of sending a chat message: its status and the message as stored, with its time.
 * JSON: {"StatusInfo":{...},"Message":{ChatMessage}}.
 */
public class MessageSendResult {
	public AddressApiResult status;
	public ChatMessage chatMessage;

	public MessageSendResult(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		JsonObject o = json.getJsonObject("Message");
		if (o != null) {
			chatMessage = new ChatMessage(o);
		}
	}
}
