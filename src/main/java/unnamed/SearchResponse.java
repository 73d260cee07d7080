package unnamed;

import java.util.ArrayList;

/**
 * One page of a shop's goods search: the status, the goods found (CategoryItem) and the paging.
 * JSON: {"StatusInfo":{...},"Items":[CategoryItem...],"Paging":{"PageIndex","PageCount"}}.
 */
public class SearchResponse {
	public AddressApiResult status;
	public ArrayList items = new ArrayList();
	public PagingInfo pageInfo;

	public SearchResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		items = json.getList("Items", CategoryItem::new);
		pageInfo = new PagingInfo(json.getJsonObject("Paging"));
	}
}
