package unnamed;

/**
 * The "load more" row at the end of a CListFullView feed list; tapping it loads the next page. The adapters tell it from a real entry by its class.
 */
public final class HeaderItem extends FeedItem {
	private static final long serialVersionUID = 1L;
}
