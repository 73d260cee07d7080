package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of actions: a row of the home menu, whose first action opens with the rest as sub tabs.
 * JSON: {"ID":3,"Title":"...","Description":"...","Items":[ActionItem...]}.
 */
public class Category implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String title = "";
	public String description = "";
	public ArrayList items = new ArrayList();

	public Category() {
	}

	public Category(JsonObject json) {
		id = json.getInt("ID");
		title = json.getString("Title");
		description = json.getString("Description");
		items = json.getList("Items", ActionItem::new);
	}
}
