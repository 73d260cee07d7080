package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the personal center's requests: the shop's home page (its shop info and products) and
 * the pages of its dynamics, shares, likes and comments.
 * JSON: {"StatusInfo":{...},"Title":"...","ShopInfo":{ShopInfo},"Paging":{"PageIndex","PageCount"},
 * "Items":[DynamicItem...],"Products":[CategoryItem...]}.
 * items holds the products when the answer has "Products" (the home page), else the DynamicItems
 * of "Items". productGroups always holds the DynamicItems.
 */
public class DynamicListResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	/** Header title of the page. */
	public String headerData = "";
	/** null when the answer holds no shop. */
	public ShopInfo shopInfo;
	public PagingInfo pageInfo;
	public ArrayList items;
	public ArrayList productGroups = new ArrayList();

	public DynamicListResponse(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		headerData = json.getString("Title");
		JsonObject shop = json.getJsonObject("ShopInfo");
		if (shop != null) {
			shopInfo = new ShopInfo(shop);
		}
		pageInfo = new PagingInfo(json.getJsonObject("Paging"));
		productGroups = json.getList("Items", DynamicItem::new);
		if (json.has("Products")) {
			items = json.getList("Products", CategoryItem::new);
		} else {
			items = productGroups;
		}
	}
}
