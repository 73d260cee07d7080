package unnamed;

import java.io.Serializable;

/**
 * A user who likes a goods, as the goods page lists them: the user (id), the goods (itemId) and the
 * user's picture. JSON: {"UID":7,"ItemID":12,"ImageUrl":"..."}.
 */
public class FavoriteItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The user's id; tapping the picture opens the user's home page. */
	public long id;
	public long itemId;
	public String imageUrl = "";

	public FavoriteItem(JsonObject json) {
		id = json.getLong("UID");
		itemId = json.getLong("ItemID");
		imageUrl = json.getString("ImageUrl");
	}
}
