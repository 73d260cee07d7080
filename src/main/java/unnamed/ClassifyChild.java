package unnamed;

import java.io.Serializable;

/** A sub category of the shop's category list. JSON: {"Name":"...","CategoryID":12}. */
public class ClassifyChild implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name = "";
	public long categoryId;

	public ClassifyChild(JsonObject json) {
		name = json.getString("Name");
		categoryId = json.getLong("CategoryID");
	}
}
