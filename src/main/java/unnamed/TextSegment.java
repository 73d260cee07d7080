package unnamed;

import java.io.Serializable;

/**
 * A piece of a post's text; a piece with a link (a mention, a topic, a web address) is shown as a
 * link that runs it.
 */
public final class TextSegment implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	public ActionItem link;

	public TextSegment(JsonObject json) {
		text = json.getString("Text");
		JsonObject a = json.getJsonObject("Link");
		link = a == null ? null : new ActionItem(a);
	}
}
