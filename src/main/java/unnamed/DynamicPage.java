/*
 * Parses one page of friends' dynamics: the status, the paging block, and each object under
 * "Items" as a DynamicItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the friends' dynamics. JSON: {"StatusInfo":{...},
 * "Paging":{"PageIndex":1,"PageCount":2},"Items":[DynamicItem...]}.
 */
public class DynamicPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public PagingInfo paging;
	public ArrayList items = new ArrayList();

	public DynamicPage(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		paging = new PagingInfo(json.getJsonObject("Paging"));
		// Replaces the empty initial list with the parsed one.
		items = json.getList("Items", DynamicItem::new);
	}
}
