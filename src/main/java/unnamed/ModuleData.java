package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a module: its title, picture, texts, the actions it runs, and for the post wall a
 * typed detail block.
 * JSON: {"Title":"...","ImageUrl":"...","ImageWidth":300,"ImageHeight":200,"Summary":"...",
 * "Date":"...","HotText":"...","Actions":[ActionItem...],"Detail":{"Kind":2,"Weibo":{...},
 * "Forum":{...}}}.
 * Same value, several names: a/title, b/imageUrl/imagePath, f/summary/description, g/action,
 * actions/items.
 */
public class ModuleData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String a = "";
	public String title = "";
	public String b = "";
	public String imageUrl = "";
	public String imagePath = "";
	/** Picture width and height in pixels; the grid keeps their ratio. */
	public int c;
	public int d;
	public String f = "";
	public String summary = "";
	public String description = "";
	public String date = "";
	public String hotText = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<ActionItem> items;
	public Detail g;
	public Detail action;

	public ModuleData(JsonObject json) {
		title = json.getString("Title");
		imageUrl = json.getString("ImageUrl");
		c = json.getInt("ImageWidth");
		d = json.getInt("ImageHeight");
		summary = json.getString("Summary");
		date = json.getString("Date");
		hotText = json.getString("HotText");
		for (JsonObject o : json.getJsonArray("Actions")) {
			actions.add(new ActionItem(o));
		}
		g = new Detail(json.getJsonObject("Detail"));
		a = title;
		b = imageUrl;
		imagePath = imageUrl;
		f = summary;
		description = summary;
		items = actions;
		action = g;
	}

	/**
	 * Kind of a post wall entry ("Kind": 1 goods, 2 weibo post, 3 forum post, else plain) with
	 * its post. a/type, c/link are the same values; c and d are null when absent.
	 */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public int a;
		public int type;
		public Weibo c;
		public Weibo link;
		public Forum d;

		public Detail(JsonObject json) {
			if (json != null) {
				a = json.getInt("Kind");
				JsonObject w = json.getJsonObject("Weibo");
				if (w != null) {
					c = new Weibo(w);
				}
				JsonObject f = json.getJsonObject("Forum");
				if (f != null) {
					d = new Forum(f);
				}
			}
			type = a;
			link = c;
		}
	}

	/**
	 * A weibo post: a name, b avatar, c text, d picture (label), e time, f forwards, g comments,
	 * h the forwarded post (action), null when none.
	 * JSON: {"Name","Avatar","Content","Picture","CreateTime","ForwardCount","CommentCount",
	 * "Retweet":{...}}.
	 */
	public static class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String a = "";
		public String b = "";
		public String c = "";
		public String d = "";
		public String label = "";
		public String e = "";
		public int f;
		public int g;
		public Retweet h;
		public Retweet action;

		public Weibo(JsonObject json) {
			a = json.getString("Name");
			b = json.getString("Avatar");
			c = json.getString("Content");
			d = json.getString("Picture");
			e = json.getString("CreateTime");
			f = json.getInt("ForwardCount");
			g = json.getInt("CommentCount");
			JsonObject r = json.getJsonObject("Retweet");
			if (r != null) {
				h = new Retweet(r);
			}
			label = d;
			action = h;
		}
	}

	/** A forwarded post: a name, b text, c picture (url). JSON: {"Name","Content","Picture"}. */
	public static class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String a = "";
		public String b = "";
		public String c = "";
		public String url = "";

		public Retweet(JsonObject json) {
			a = json.getString("Name");
			b = json.getString("Content");
			c = json.getString("Picture");
			url = c;
		}
	}

	/** A forum post: d title, a text, b picture, g date. JSON: {"Title","Content","Picture","Date"}. */
	public static class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String a = "";
		public String b = "";
		public String d = "";
		public String g = "";

		public Forum(JsonObject json) {
			d = json.getString("Title");
			a = json.getString("Content");
			b = json.getString("Picture");
			g = json.getString("Date");
		}
	}
}
