package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The picture that the page config may show over the home screen at start. With linkType 0 a tap
 * on it runs the first of its items.
 * JSON: {"ImageUrl":"...","LinkType":0,"Items":[ActionItem...]}.
 */
public class SplashInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl = "";
	public int linkType;
	public ArrayList items = new ArrayList();

	public SplashInfo(JsonObject json) {
		imageUrl = json.getString("ImageUrl");
		linkType = json.getInt("LinkType");
		items = json.getList("Items", ActionItem::new);
	}
}
