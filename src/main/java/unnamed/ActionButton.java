package unnamed;

import java.io.Serializable;

/**
 * A button that a detail page's data asks for: its text, its state and the action it runs.
 */
public final class ActionButton implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	/** False shows the button greyed out (follow) or disabled (extra). */
	public boolean active;
	public boolean visible;
	public boolean disabled;
	/** Background: 0 disabled, 1 buy, 2 info. */
	public int style;
	public ActionItem action;

	public ActionButton(JsonObject json) {
		text = json.getString("Text");
		active = json.getBoolean("Active");
		visible = json.getBoolean("Visible");
		disabled = json.getBoolean("Disabled");
		style = json.getInt("Style");
		JsonObject a = json.getJsonObject("Action");
		action = a == null ? null : new ActionItem(a);
	}

	/** The button described under key, or null when the data has none. */
	static ActionButton from(JsonObject json, String key) {
		JsonObject o = json.getJsonObject(key);
		return o == null ? null : new ActionButton(o);
	}
}
