/*
 * Parses one conversation's history answer: the status from "StatusInfo", ChatMessage entries from
 * "Messages", ProductItem entries from "Products" and the paging from "Paging".
 */
package unnamed;

import java.io.Serializable;

/**
 * The answer for the messages of one conversation. JSON: {"StatusInfo":{...}, ...}.
 */
public class MessageHistoryInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	/**
	 * The constructor overwrites both initial lists with what getList returns.
	 */
	public java.util.ArrayList<ChatMessage> messages = new java.util.ArrayList<ChatMessage>();
	public java.util.ArrayList<ProductItem> products = new java.util.ArrayList<ProductItem>();
	public PagingInfo pageInfo;

	public MessageHistoryInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		messages = json.getList("Messages", ChatMessage::new);
		products = json.getList("Products", ProductItem::new);
		pageInfo = new PagingInfo(json.getJsonObject("Paging"));
	}
}
