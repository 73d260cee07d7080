package unnamed;

import java.io.Serializable;

/**
 * A related goods item shown in the grid of a goods page.
 */
public final class GoodsItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String imageUrl;
	public ActionItem action;

	public GoodsItem(JsonObject json) {
		name = json.getString("Name");
		imageUrl = json.getString("ImageUrl");
		JsonObject a = json.getJsonObject("Action");
		action = a == null ? null : new ActionItem(a);
	}
}
