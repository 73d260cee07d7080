/*
 * Click handler for one label row: it marks the row's item as selected in the adapter's list view,
 * then refreshes that list with the adapter's activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListView;

final class ItemClickListener8 implements View.OnClickListener {
    private ItemListAdapter2 adapter;
    private ActionItem item;

    ItemClickListener8(ItemListAdapter2 listAdapter, ActionItem actionItem){
        adapter = listAdapter;
        item = actionItem;
    }
	@Override
	public final void onClick(View v) {
    	CListView.selectItem(adapter.listView, item);
    	CListView.refresh(adapter.listView, adapter.activity);
	}
}
