/*
 * Scroll listener that starts loading the next page when the end of the list comes into view,
 * unless the last page is already loaded or a load is running.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListView;

public final class ScrollLoadListener implements OnPageScrollListener {
    private CListView listView;

    public ScrollLoadListener(final CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(final int firstVisible, final int visibleCount, final int totalCount) {
        // load the next page once the end of the list comes into view
        if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListView.getScrollPosition(this.listView)) {
            // Remembering the first visible row stops repeated scroll events at the same position
            // from starting a second load; with rows 10 to 19 of 20 visible the load starts once,
            // and a later event that again starts at row 10 is skipped.
            CListView.setScrollPosition(this.listView, firstVisible);
            if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView) && !CListView.isLoading(this.listView)) {
                // A false reset makes the fetched page append to the current rows.
                CListView.setReset(this.listView, false);
                CListView.resetPaging(this.listView);
                // The loading row stays visible until ShowResultRunnable hides it.
                CListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
                (new Thread(CListView.getRefreshTask(this.listView))).start();
            }
        }

    }
}
