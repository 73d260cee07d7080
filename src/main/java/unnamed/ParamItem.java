package unnamed;

import java.io.Serializable;

/**
 * One row of the goods parameters tab: a name and its value.
 * JSON: {"Name":"产地","Value":"浙江"}.
 */
public class ParamItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name = "";
	public String value = "";

	public ParamItem(JsonObject json) {
		name = json.getString("Name");
		value = json.getString("Value");
	}
}
