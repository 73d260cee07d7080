/*
 * Starts loading the next page of the full-screen list when the user scrolls to its bottom,
 * showing the footer while a background load task runs.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListFullView;

//load next page for full list view
public final class FullListScrollListener implements OnPageScrollListener {
    private CListFullView listView;

    public FullListScrollListener(CListFullView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisible, int visible, int total) {
        // Only a list longer than the screen can trigger; the last row must be visible and the
        // first visible position must differ from the one recorded at the last trigger, e.g. rows
        // 10 to 19 of 20 fire once until that position changes.
        if (visible < total) {
            if (firstVisible + visible == total && firstVisible != CListFullView.getLastScrollPosition(listView)) {
                CListFullView.setLastScrollPosition(listView, firstVisible);
                // The page limit and the loading flag keep a second load from starting, and the
                // flag is set before the thread starts.
                if (CListFullView.getPage(listView) < CListFullView.getPageCount(listView) && !CListFullView.isLoading(listView)) {
                    CListFullView.setLoading(listView, true);
                    CListFullView.prepareLoad(listView);
                    CListFullView.getFooter(listView).setVisibility(View.VISIBLE);
                    new Thread(CListFullView.getLoadTask(listView)).start();
                }
            }
        }
    }
}
