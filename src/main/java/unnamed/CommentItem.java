package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post, or a comment or forward of one: author, text in segments, picture, the post it quotes
 * and its counts. text is "" for a real item; SeeMoreItem sets it.
 */
public class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text = "";
	public Author author;
	public ArrayList segments = new ArrayList();
	public Image image;
	public CommentItem quoted;
	public int commentCount;
	public int forwardCount;
	public String summary = "";

	public static final class Author implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name;
		public String avatarUrl;
		public String smallAvatarUrl;
		/** Opens the author's page. */
		public ActionItem action;

		Author(JsonObject json) {
			name = json.getString("Name");
			avatarUrl = json.getString("AvatarUrl");
			smallAvatarUrl = json.getString("SmallAvatarUrl");
			JsonObject a = json.getJsonObject("Action");
			action = a == null ? null : new ActionItem(a);
		}
	}

	public static final class Image implements Serializable {
		private static final long serialVersionUID = 1L;

		public String url;

		Image(JsonObject json) {
			url = json.getString("Url");
		}
	}

	protected CommentItem() {
	}

	public CommentItem(JsonObject json) {
		JsonObject a = json.getJsonObject("Author");
		author = a == null ? null : new Author(a);
		segments = json.getList("Segments", TextSegment::new);
		JsonObject i = json.getJsonObject("Image");
		image = i == null ? null : new Image(i);
		JsonObject q = json.getJsonObject("Quoted");
		quoted = q == null ? null : new CommentItem(q);
		commentCount = json.getInt("CommentCount");
		forwardCount = json.getInt("ForwardCount");
		summary = json.getString("Summary");
	}
}
