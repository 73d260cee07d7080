package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post page's data: the post, the first page of its comments and of its forwards, and the
 * actions of the page's title and subtitle.
 */
public final class DetailData implements Serializable {
	private static final long serialVersionUID = 1L;

	public CommentItem item;
	public ItemList commentList;
	public ItemList forwardList;
	public ActionItem titleInfo;
	public ActionItem subtitleInfo;

	/** One page of comments or forwards. */
	public static final class ItemList implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList items = new ArrayList();
		/** Parameters of the next page, null on the last page. */
		public String nextPage;
		/** The address that serves further pages, null when there are none. */
		public String extras;

		ItemList(JsonObject json) {
			items = json.getList("Items", CommentItem::new);
			String next = json.getString("NextPage");
			nextPage = next.equals("") ? null : next;
			String more = json.getString("MoreUrl");
			extras = more.equals("") ? null : more;
		}
	}

	/** A further page of comments or forwards (ApiClient.requestList). */
	public static final class ListResult implements Serializable {
		private static final long serialVersionUID = 1L;

		public AddressApiResult status;
		public Body body = new Body();
		public Paging paging = new Paging();

		public static final class Body implements Serializable {
			private static final long serialVersionUID = 1L;

			public ItemList commentList;
		}

		public static final class Paging implements Serializable {
			private static final long serialVersionUID = 1L;

			public int pageIndex;
		}

		public ListResult(JsonObject json) {
			status = new AddressApiResult(json.getJsonObject("StatusInfo"));
			body.commentList = new ItemList(JsonObject.orEmpty(json.getJsonObject("List")));
			paging.pageIndex = json.getInt("PageIndex");
		}
	}

	public DetailData(JsonObject json) {
		JsonObject i = json.getJsonObject("Item");
		item = i == null ? null : new CommentItem(i);
		JsonObject c = json.getJsonObject("CommentList");
		commentList = c == null ? null : new ItemList(c);
		JsonObject f = json.getJsonObject("ForwardList");
		forwardList = f == null ? null : new ItemList(f);
		JsonObject t = json.getJsonObject("TitleAction");
		titleInfo = t == null ? null : new ActionItem(t);
		JsonObject s = json.getJsonObject("SubtitleAction");
		subtitleInfo = s == null ? null : new ActionItem(s);
	}
}
