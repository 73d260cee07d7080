/*
 * Applies the page stored in the list view's list info to the list, and touches views, so it runs
 * on the UI thread. It hides the loading row, then clears both item lists on a reset, or otherwise
 * re-points the current adapter when the list has a single page and ends in a header row. It then
 * shows the empty state or records the total, and appends the page's feed items or, when there are
 * none, its grid items. Page numbers above 1 reuse and notify the current adapter, while page 1
 * gets a new one; the busy flag is cleared at the end and the activity is handed the same list
 * info.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import yxad.com.client2779769.view.CListView;

public final class ShowResultRunnable implements Runnable {
    private CListView listView;

    public ShowResultRunnable(final CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        CListView.getLoadingView(this.listView).setVisibility(View.GONE);
        // The reset flag is set by a category selection and cleared by scrolling or tapping the
        // load-more row.
        if (CListView.isReset(this.listView)) {
            CListView.getItems(this.listView).clear();
            CListView.getGridItems(this.listView).clear();
        } else {
            // When appending, a trailing FeedHeader with a page count of 1 only gets the current
            // adapter re-pointed at the shared list and redrawn.
            if (CListView.getItems(this.listView).size() > 0 && CListView.getItems(this.listView).get(CListView.getItems(this.listView).size() - 1) instanceof FeedHeader && CListView.getPageCount(this.listView) == 1) {
                CListView.setItemAdapter(this.listView, (ItemListAdapter) CListView.getListView(this.listView).getAdapter());
                CListView.getItemAdapter(this.listView).items = CListView.getItems(this.listView);
                CListView.getItemAdapter(this.listView).notifyDataSetChanged();
            }

            // The same re-pointing is done for a trailing GridHeader in the grid list, through the
            // adapter the list is showing.
            if (CListView.getGridItems(this.listView).size() > 0 && CListView.getGridItems(this.listView).get(CListView.getGridItems(this.listView).size() - 1) instanceof GridHeader && CListView.getPageCount(this.listView) == 1) {
                ResultListAdapter adapter = (ResultListAdapter) CListView.getListView(this.listView).getAdapter();
                adapter.items = CListView.getGridItems(this.listView);
                adapter.notifyDataSetChanged();
            }
        }

        // The check runs before this page's entries are added, so it looks only at rows kept from
        // earlier pages.
        if (CListView.getItems(this.listView).size() <= 0 && CListView.getGridItems(this.listView).size() <= 0) {
            this.listView.showEmptyState(CListView.getListInfo(this.listView).total);
        } else {
            CListView.setTotal(this.listView, CListView.getListInfo(this.listView).total);
        }

        // append the new page; the first page gets a fresh adapter
        Iterator iterator;
        // Feed items take priority: grid items are read only when the page has no feed items.
        if (CListView.getListInfo(this.listView).feedItems.size() > 0) {
            iterator = CListView.getListInfo(this.listView).feedItems.iterator();

            while (iterator.hasNext()) {
                FeedItem feedItem = (FeedItem) iterator.next();
                CListView.getItems(this.listView).add(feedItem);
            }

            // Pages above 1 keep the current adapter and notify it, so existing rows stay in
            // place; if the cast fails or there is no adapter, the exception is swallowed and the
            // rows are not redrawn.
            if (CListView.getPage(this.listView) > 1) {
                try {
                    CListView.setItemAdapter(this.listView, (ItemListAdapter) CListView.getListView(this.listView).getAdapter());
                    CListView.getItemAdapter(this.listView).items = CListView.getItems(this.listView);
                    CListView.getItemAdapter(this.listView).notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            } else {
                // Page 1 gets a new ItemListAdapter over the shared list, stored on the view so
                // other code can notify it.
                CListView.setItemAdapter(this.listView, new ItemListAdapter(this.listView, CListView.getActivity(this.listView), CListView.getDisplayMode(this.listView), CListView.getItems(this.listView)));
                CListView.getListView(this.listView).setAdapter(CListView.getItemAdapter(this.listView));
            }
        } else if (CListView.getListInfo(this.listView).gridItems.size() > 0) {
            iterator = CListView.getListInfo(this.listView).gridItems.iterator();

            while (iterator.hasNext()) {
                GridItem gridItem = (GridItem) iterator.next();
                CListView.getGridItems(this.listView).add(gridItem);
            }

            if (CListView.getPage(this.listView) > 1) {
                try {
                    ResultListAdapter adapter = (ResultListAdapter) CListView.getListView(this.listView).getAdapter();
                    adapter.items = CListView.getGridItems(this.listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            } else {
                // For grid pages the new adapter is only set on the list; the view's stored item
                // adapter is left as it was.
                CListView.getListView(this.listView).setAdapter(new ResultListAdapter(this.listView, CListView.getActivity(this.listView), CListView.getDisplayMode(this.listView), CListView.getGridItems(this.listView)));
            }
        }

        // Busy is cleared only after the rows are updated, so the flag set by the loader covers
        // the whole load.
        CListView.setBusy(this.listView, false);
        CListView.getActivity(this.listView).showListInfo(CListView.getListInfo(this.listView));
    }
}
