/*
 * Runs on the list view's handler to replace the whole list with a freshly fetched result: both
 * item lists are emptied, the new list info is stored, and only then is the list redrawn from it.
 */
package unnamed;

import yxad.com.client2779769.view.CListView;

final class ApplyResultRunnable implements Runnable {
    private FetchRunnable outer;

    private ListInfo result;

    ApplyResultRunnable(final FetchRunnable outer, final ListInfo result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        CListView.getItems(this.outer.outer.listView).clear();
        CListView.getGridItems(this.outer.outer.listView).clear();
        CListView.setListInfo(this.outer.outer.listView, this.result);
        CListView.refreshList(this.outer.outer.listView);
    }
}
