package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A top category of the shop's category list with its sub categories. JSON: {"Name":"...","Children":[ClassifyChild...]}.
 */
public class ClassifyGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name = "";
	public ArrayList children = new ArrayList();

	public ClassifyGroup(JsonObject json) {
		name = json.getString("Name");
		children = json.getList("Children", ClassifyChild::new);
	}
}
