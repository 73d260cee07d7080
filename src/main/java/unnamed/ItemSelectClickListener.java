/*
 * Click on an ordinary grid row: it reloads the list from page 1, filtered by the row's id used as
 * the category, so the fetched page replaces the current rows instead of being appended.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListView;

final class ItemSelectClickListener implements View.OnClickListener {

    private ResultListAdapter adapter;

    private GridItem item;

    ItemSelectClickListener(final ResultListAdapter adapter, final GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        CListView.setPage(this.adapter.listView, 1);
        CListView.getRequestParams(this.adapter.listView).categoryId = this.item.id;
        // ShowResultRunnable clears both item lists when this reset flag is set, so the filtered
        // page replaces the old rows.
        CListView.setReset(this.adapter.listView, true);
        CListView.startLoading(this.adapter.listView);
        (new Thread(CListView.getRefreshTask(this.adapter.listView))).start();
    }
}
