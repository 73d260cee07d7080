package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product tile of the shop pages: title, pictures, price and the action that opens it.
 * JSON: {"Title":"...","Price":"12.5","Images":[{"Url":"..."}...],"Action":{ActionItem}}.
 */
public class CategoryItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public PriceValue price;
	/** Picture addresses (String). */
	public ArrayList images = new ArrayList();
	/** null when the tile opens nothing. */
	public ActionItem action;

	public CategoryItem(JsonObject json) {
		title = json.getString("Title");
		price = new PriceValue(json.getString("Price"));
		images = json.getList("Images", o -> o.getString("Url"));
		JsonObject a = json.getJsonObject("Action");
		if (a != null) {
			action = new ActionItem(a);
		}
	}
}
