package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a module: its title, picture (with its width and height), texts, the actions
 * it runs, and for the post wall a typed detail block.
 * JSON: {"Title":"...","ImageUrl":"...","ImageWidth":300,"ImageHeight":200,"Summary":"...",
 * "Date":"...","HotText":"...","Actions":[ActionItem...],"Detail":{"Kind":2,"Weibo":{...},
 * "Forum":{...}}}.
 */
public class ModuleData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String imageUrl = "";
	/** Picture width and height in pixels; the grid keeps their ratio. */
	public int imageWidth;
	public int imageHeight;
	public String summary = "";
	public String date = "";
	public String hotText = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Detail detail;

	public ModuleData(JsonObject json) {
		title = json.getString("Title");
		imageUrl = json.getString("ImageUrl");
		imageWidth = json.getInt("ImageWidth");
		imageHeight = json.getInt("ImageHeight");
		summary = json.getString("Summary");
		date = json.getString("Date");
		hotText = json.getString("HotText");
		actions = json.getList("Actions", ActionItem::new);
		detail = new Detail(json.getJsonObject("Detail"));
	}

	/**
	 * Kind of a post wall entry ("Kind": 1 goods, 2 weibo post, 3 forum post, else plain) with
	 * its post; weibo and forum are null when absent.
	 */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public int kind;
		public Weibo weibo;
		public Forum forum;

		public Detail(JsonObject json) {
			if (json != null) {
				kind = json.getInt("Kind");
				JsonObject w = json.getJsonObject("Weibo");
				if (w != null) {
					weibo = new Weibo(w);
				}
				JsonObject f = json.getJsonObject("Forum");
				if (f != null) {
					forum = new Forum(f);
				}
			}
		}
	}

	/**
	 * A weibo post, with the forwarded post in retweet, null when none.
	 * JSON: {"Name","Avatar","Content","Picture","CreateTime","ForwardCount","CommentCount",
	 * "Retweet":{...}}.
	 */
	public static class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String avatar = "";
		public String content = "";
		public String picture = "";
		public String time = "";
		public int forwardCount;
		public int commentCount;
		public Retweet retweet;

		public Weibo(JsonObject json) {
			name = json.getString("Name");
			avatar = json.getString("Avatar");
			content = json.getString("Content");
			picture = json.getString("Picture");
			time = json.getString("CreateTime");
			forwardCount = json.getInt("ForwardCount");
			commentCount = json.getInt("CommentCount");
			JsonObject r = json.getJsonObject("Retweet");
			if (r != null) {
				retweet = new Retweet(r);
			}
		}
	}

	/** A forwarded post. JSON: {"Name","Content","Picture"}. */
	public static class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String content = "";
		public String picture = "";

		public Retweet(JsonObject json) {
			name = json.getString("Name");
			content = json.getString("Content");
			picture = json.getString("Picture");
		}
	}

	/** A forum post. JSON: {"Title","Content","Picture","Date"}. */
	public static class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String content = "";
		public String picture = "";
		public String title = "";
		public String date = "";

		public Forum(JsonObject json) {
			title = json.getString("Title");
			content = json.getString("Content");
			picture = json.getString("Picture");
			date = json.getString("Date");
		}
	}
}
