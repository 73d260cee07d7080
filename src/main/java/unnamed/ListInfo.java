package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list screen: its status, title and menu, the filter labels, the entries
 * (feedItems) or cells (gridItems), and the paging; total is the number of pages.
 */
public class ListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public AddressApiResult status;
	public String title = "";
	/** Menu bar buttons (ActionItem). */
	public ArrayList<ActionItem> menuList = new ArrayList<ActionItem>();
	/** Filter labels of the grid list (ActionItem). */
	public ArrayList<ActionItem> labels = new ArrayList<ActionItem>();
	public ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();
	public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	public Paging paging;
	public int total;

	public ListInfo(JsonObject json) {
		status = new AddressApiResult(json.getJsonObject("StatusInfo"));
		title = json.getString("Title");
		menuList = json.getList("MenuList", ActionItem::new);
		labels = json.getList("Labels", ActionItem::new);
		feedItems = json.getList("FeedItems", FeedItem::new);
		gridItems = json.getList("GridItems", GridItem::new);
		paging = new Paging(json.getJsonObject("Paging"));
		total = paging.pageCount;
	}

	/** The page number of this page and the number of pages. */
	public static class Paging implements Serializable {
		private static final long serialVersionUID = 1L;

		public int pageNumber;
		public int pageCount;

		public Paging(JsonObject json) {
			if (json != null) {
				pageNumber = json.getInt("PageNumber");
				pageCount = json.getInt("PageCount");
			}
		}
	}
}
