package unnamed;

import java.io.Serializable;

/**
 * A person page's data: the header (info and buttons) and the person's posts. Missing parts are
 * null and are hidden on the page.
 */
public final class PersonDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public Header header;
	public PersonList list;

	public static final class Header implements Serializable {
		private static final long serialVersionUID = 1L;

		public PersonInfo info;
		public ActionButton followButton;
		public ActionButton extraButton;

		Header(JsonObject json) {
			if (json == null) {
				return;
			}
			JsonObject i = json.getJsonObject("Info");
			info = i == null ? null : new PersonInfo(i);
			followButton = ActionButton.from(json, "FollowButton");
			extraButton = ActionButton.from(json, "ExtraButton");
		}
	}

	public PersonDetail(JsonObject json) {
		header = new Header(json.getJsonObject("Header"));
		JsonObject l = json.getJsonObject("List");
		list = l == null ? null : new PersonList(l);
	}
}
