package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home page: its title, the category groups of its goods, the first page of goods and
 * the paging.
 * JSON: {"StatusInfo":{...},"Title":"...","Groups":[ClassifyGroup...],"Items":[CategoryItem...],
 * "Paging":{...},"Shop":{ShopInfo}}.
 */
public class ShopHomeIndex implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	/** The header title. */
	public String headerData = "";
	public ArrayList groups = new ArrayList();
	public ArrayList items = new ArrayList();
	public PagingInfo pageInfo;
	public ShopInfo shopInfo;

	public ShopHomeIndex(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		headerData = json.getString("Title");
		groups = json.getList("Groups", ClassifyGroup::new);
		items = json.getList("Items", CategoryItem::new);
		pageInfo = new PagingInfo(json.getJsonObject("Paging"));
		if (json.getJsonObject("Shop") != null) {
			shopInfo = new ShopInfo(json.getJsonObject("Shop"));
		}
	}
}
