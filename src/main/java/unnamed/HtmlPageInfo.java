package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page that the server renders as HTML (content, goods, post or person page): its status,
 * title, menu and the HTML. The HTML is reached as page.body or content.html, the same object.
 */
public class HtmlPageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public String title = "";
	/** Menu bar buttons (ActionItem). */
	public ArrayList<ActionItem> menuList = new ArrayList<ActionItem>();
	public Body page;
	public Body content;

	public HtmlPageInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		title = json.getString("Title");
		for (JsonObject o : json.getJsonArray("MenuList")) {
			menuList.add(new ActionItem(o));
		}
		page = new Body(json.getString("Content"));
		content = page;
	}

	/** The page's HTML; body and html are the same text. */
	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;

		public String body;
		public String html;

		public Body(String html) {
			this.body = html;
			this.html = html;
		}
	}
}
