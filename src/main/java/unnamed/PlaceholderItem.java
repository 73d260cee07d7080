package unnamed;

/**
 * The placeholder at the end of a CListGalleryView feed list, dropped before the next page is added. The adapters tell it from a real entry by its class.
 */
public final class PlaceholderItem extends FeedItem {
	private static final long serialVersionUID = 1L;
}
