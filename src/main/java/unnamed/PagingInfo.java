package unnamed;

import java.io.Serializable;

/**
 * Paging of a list answer ("Paging": {"PageIndex", "PageCount"}): the page number and the number
 * of pages.
 */
public class PagingInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int pageIndex;
	public int pageCount;

	/** A null object gives page 0 of 0. */
	public PagingInfo(JsonObject json) {
		if (json != null) {
			pageIndex = json.getInt("PageIndex");
			pageCount = json.getInt("PageCount");
		}
	}
}
