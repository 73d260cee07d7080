/*
 * Scroll listener that fetches the grid's next page when its last row comes into view.
 */
package unnamed;

import android.widget.AbsListView;

import yxad.com.client2779769.view.CListGridView;

public final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener {

    private CListGridView listView;

    public LoadMoreScrollListener(CListGridView cllistgrid) {
        listView = cllistgrid;
    }

    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // the last row became visible: load the next page if there is one
        if (j < k && i + j == k && i != CListGridView.getLastScrollIndex(listView)) {
            // Recording the first visible index stops repeated callbacks at one position from
            // firing again. With 20 items, 14 first and 6 visible, 14 + 6 = 20 fires once. The j <
            // k check needs a list taller than the screen.
            CListGridView.setLastScrollIndex(listView, i);
            if (CListGridView.getPage(listView) < CListGridView.getPageCount(listView) && !CListGridView.isLoading(listView)) {
                // Set to false so DataUpdateTask appends the new page instead of replacing the
                // list.
                CListGridView.setClearOnLoad(listView, false);
                CListGridView.incrementPage(listView);
                CListGridView.getProgressDialog(listView).show();
                (new Thread(CListGridView.getFetchTask(listView))).start();
            }
        }
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
