package unnamed;

import java.io.Serializable;

/**
 * A recommended goods under the goods page: its picture, its price and the action that opens it.
 * JSON: {"PicUrl":"...","Price":{Money},"Action":{ActionItem}}.
 */
public class HotItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String picUrl = "";
	public DetailConfig.Money price;
	public ActionItem action = new ActionItem();

	public HotItem(JsonObject json) {
		picUrl = json.getString("PicUrl");
		price = new DetailConfig.Money(JsonObject.orEmpty(json.getJsonObject("Price")));
		JsonObject a = json.getJsonObject("Action");
		if (a != null) {
			action = new ActionItem(a);
		}
	}
}
