package unnamed;

/**
 * The header row at the end of a CListView feed page. The adapters tell it from a real entry by its class.
 */
public final class FeedHeader extends FeedItem {
	private static final long serialVersionUID = 1L;
}
