package unnamed;

import java.io.Serializable;

/**
 * One option of a form choice: the text shown and the value sent.
 */
public final class CatalogOption implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	public String value;

	public CatalogOption(JsonObject json) {
		text = json.getString("Text");
		value = json.getString("Value");
	}
}
