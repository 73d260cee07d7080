package unnamed;

/**
 * Told by an XListView when it is pulled down to refresh and when its next page is asked for
 * (XListView.setXListViewListener).
 */
public interface RefreshLoadListener {
	void onRefresh();

	void onLoadMore();
}
