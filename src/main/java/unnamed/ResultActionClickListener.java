/*
 * Click handler for the single action button of a grid row: it runs the row's first action and,
 * when that action removes the row, drops the row from the shared grid list and rebuilds the list.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListView;

final class ResultActionClickListener implements View.OnClickListener {

    private ResultListAdapter adapter;

    private GridItem item;

    ResultActionClickListener(final ResultListAdapter adapter, final GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        ActionDispatcher.runAction(this.adapter.activity, this.item.actions.get(0), null);
        // A row is removed when its first action has type 402, or when the row itself has type 4
        // and that action's flag is 1.
        if (this.item.actions.get(0).actionType == 402 || this.item.type == 4 && this.item.actions.get(0).flag == 1) {
            CListView.getGridItems(this.adapter.listView).remove(this.item);
            // A fresh adapter over the shared grid list rebuilds every row in the current display
            // mode.
            CListView.getListView(this.adapter.listView).setAdapter(new ResultListAdapter(this.adapter.listView, this.adapter.activity, CListView.getDisplayMode(this.adapter.listView), CListView.getGridItems(this.adapter.listView)));
        }

    }
}
