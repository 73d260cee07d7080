package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a module: its title, picture (b, with its width c and height d), texts, the
 * actions it runs, and for the post wall a typed detail block (g).
 * JSON: {"Title":"...","ImageUrl":"...","ImageWidth":300,"ImageHeight":200,"Summary":"...",
 * "Date":"...","HotText":"...","Actions":[ActionItem...],"Detail":{"Kind":2,"Weibo":{...},
 * "Forum":{...}}}.
 */
public class ModuleData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String b = "";
	/** Picture width and height in pixels; the grid keeps their ratio. */
	public int c;
	public int d;
	public String summary = "";
	public String date = "";
	public String hotText = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Detail g;

	public ModuleData(JsonObject json) {
		title = json.getString("Title");
		b = json.getString("ImageUrl");
		c = json.getInt("ImageWidth");
		d = json.getInt("ImageHeight");
		summary = json.getString("Summary");
		date = json.getString("Date");
		hotText = json.getString("HotText");
		actions = json.getList("Actions", ActionItem::new);
		g = new Detail(json.getJsonObject("Detail"));
	}

	/**
	 * Kind of a post wall entry ("Kind": 1 goods, 2 weibo post, 3 forum post, else plain) with
	 * its post (a the kind, c the weibo post, d the forum post); c and d are null when absent.
	 */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public int a;
		public Weibo c;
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
		}
	}

	/**
	 * A weibo post: a name, b avatar, c text, d picture, e time, f forwards, g comments, h the
	 * forwarded post, null when none.
	 * JSON: {"Name","Avatar","Content","Picture","CreateTime","ForwardCount","CommentCount",
	 * "Retweet":{...}}.
	 */
	public static class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String a = "";
		public String b = "";
		public String c = "";
		public String d = "";
		public String e = "";
		public int f;
		public int g;
		public Retweet h;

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
		}
	}

	/** A forwarded post: a name, b text, c picture. JSON: {"Name","Content","Picture"}. */
	public static class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String a = "";
		public String b = "";
		public String c = "";

		public Retweet(JsonObject json) {
			a = json.getString("Name");
			b = json.getString("Content");
			c = json.getString("Picture");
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
