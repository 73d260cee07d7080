package unnamed;

/**
 * The "load more" row at the end of a CListView cell list; tapping it loads the next page. The adapters tell it from a real entry by its class.
 */
public final class GridHeader extends GridItem {
	private static final long serialVersionUID = 1L;
}
