package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page that the server renders as HTML (content, goods, post or person page): its status,
 * title, menu and the HTML (content.html).
 */
public class HtmlPageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public String title = "";
	/** Menu bar buttons (ActionItem). */
	public ArrayList<ActionItem> menuList = new ArrayList<ActionItem>();
	public Body content;

	public HtmlPageInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		title = json.getString("Title");
		menuList = json.getList("MenuList", ActionItem::new);
		content = new Body(json.getString("Content"));
	}

	/** The page's HTML. */
	public static class Body implements Serializable {
		private static final long serialVersionUID = 1L;

		public String html;

		public Body(String html) {
			this.html = html;
		}
	}
}
