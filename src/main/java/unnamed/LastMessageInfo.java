/*
 * Parses the latest-message list answer: the status from "StatusInfo", one MessageItem per "Items"
 * entry, and the paging from "Paging".
 */
package unnamed;

import java.io.Serializable;

/**
 * The answer for the latest message of each conversation. JSON: {"StatusInfo":{...}, ...}.
 */
public class LastMessageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	/**
	 * The constructor replaces this initial list with the one getList builds.
	 */
	public java.util.ArrayList<MessageItem> items = new java.util.ArrayList<MessageItem>();
	public PagingInfo pageInfo;

	public LastMessageInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		items = json.getList("Items", MessageItem::new);
		pageInfo = new PagingInfo(json.getJsonObject("Paging"));
	}
}
