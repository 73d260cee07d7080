package unnamed;

import java.io.Serializable;

/**
 * Paging of a list answer ("Paging": {"PageIndex", "PageCount"}). The screens read the page
 * number as currentPage, pageIndex, page or current, and the number of pages as totalPage,
 * pageCount or total; each group holds the same value.
 */
public class PagingInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int currentPage;
	public int pageIndex;
	public int page;
	public int current;
	public int totalPage;
	public int pageCount;
	public int total;

	/** A null object gives page 0 of 0. */
	public PagingInfo(JsonObject json) {
		if (json != null) {
			pageIndex = json.getInt("PageIndex");
			pageCount = json.getInt("PageCount");
		}
		currentPage = pageIndex;
		page = pageIndex;
		current = pageIndex;
		totalPage = pageCount;
		total = pageCount;
	}
}
