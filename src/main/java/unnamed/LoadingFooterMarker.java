package unnamed;

/**
 * The loading row at the end of a CListGridImgTxtView feed list, dropped before the next page is added. The adapters tell it from a real entry by its class.
 */
public final class LoadingFooterMarker extends FeedItem {
	private static final long serialVersionUID = 1L;
}
