package unnamed;

/**
 * Told of a list's scroll position, to load the next page when the end comes into view.
 */
public interface OnPageScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
