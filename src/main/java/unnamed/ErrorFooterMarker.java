package unnamed;

/**
 * The marker row at the end of a CListGridImgTxtView cell list, dropped before the next page is added. The adapters tell it from a real entry by its class.
 */
public final class ErrorFooterMarker extends GridItem {
	private static final long serialVersionUID = 1L;
}
