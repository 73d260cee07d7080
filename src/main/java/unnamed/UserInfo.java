package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop user's own page: its status and the dynamic section, whose rows are DynamicItems.
 * info.section is null when the answer holds no section.
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public Info info;
	public String headImageUrl = "";

	public UserInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		info = new Info(json.getJsonObject("Info"));
		headImageUrl = json.getString("HeadImageUrl");
	}

	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;

		public Section section;

		public Info(JsonObject json) {
			JsonObject s = json == null ? null : json.getJsonObject("Section");
			if (s != null) {
				section = new Section(s);
			}
		}
	}

	public static class Section implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();

		public Section(JsonObject json) {
			items = json.getList("Items", DynamicItem::new);
		}
	}
}
