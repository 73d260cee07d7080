package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One cell of a list page ("GridItems" of a ListInfo): a category or link cell with its image,
 * icon and actions. Picking a cell reloads the list with its id as category.
 */
public class GridItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String id = "";
	public String link = "";
	public int type;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/** An empty cell, e.g. for the marker rows that the list views append. */
	public GridItem() {
		this(null);
	}

	public GridItem(JsonObject json) {
		if (json != null) {
			title = json.getString("Title");
			iconUrl = json.getString("Icon");
			imageUrl = json.getString("Image");
			id = json.getString("ID");
			link = json.getString("Link");
			type = json.getInt("Type");
			actions = json.getList("Actions", ActionItem::new);
		}
	}
}
