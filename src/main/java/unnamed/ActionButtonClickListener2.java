/*
 * Handles a tap on the one action button a full-screen list row shows when its item has exactly
 * one action, running that action through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.view.CListFullView;

//action button for full screen list view
final class ActionButtonClickListener2 implements View.OnClickListener {
    private FullListAdapter adapter;
    private GridItem item;

    ActionButtonClickListener2(FullListAdapter adapter, GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.runAction(adapter.activity, item.actions.get(0), null);
        // Action type 402, or type 1 on an item of type 4, also drops the row: the item is removed
        // from the view's item list and a fresh FullListAdapter is set over that list, so the view
        // redraws without it.
        if (item.actions.get(0).actionType == 402 || (item.type == 4 && item.actions.get(0).actionType == 1)) {
                ArrayList items = CListFullView.getGridItems(adapter.listView);
                items.remove(item);
                CListFullView.getListView(adapter.listView).setAdapter(new FullListAdapter(adapter.listView, adapter.activity, CListFullView.getDisplayMode(adapter.listView), CListFullView.getGridItems(adapter.listView)));
        }
    }
}
