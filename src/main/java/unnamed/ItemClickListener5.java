/*
 * Tapping a row of the full-screen list restarts the list at page 1 with the tapped item's id as
 * category: it sets the loading flag, clears the current items and runs the view's load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListFullView;

//item click -- full screen list view
final class ItemClickListener5 implements View.OnClickListener
{
    private FullListAdapter adapter;
    private GridItem item;

    ItemClickListener5(FullListAdapter adapter, GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListFullView.setPage(adapter.listView, 1);
        CListFullView.getRequest(adapter.listView).categoryId = item.id;
        CListFullView.setLoading(adapter.listView, true);
        CListFullView.clearItems(adapter.listView);
        new Thread(CListFullView.getLoadTask(adapter.listView)).start();
    }
}
