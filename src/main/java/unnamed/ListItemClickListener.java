/*
 * Click handler for a feed row's action: it runs the action through ActionDispatcher and, for the
 * action types that remove an entry, drops that entry from the view's shared item list and
 * rebuilds the list.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListView;

final class ListItemClickListener implements android.view.View.OnClickListener {
	private ItemListAdapter adapter;
	private ActionItem action;
	private FeedItem entry;

	ListItemClickListener(final ItemListAdapter adapter, final ActionItem action,
			final FeedItem entry) {
		this.adapter = adapter;
		this.action = action;
		this.entry = entry;
	}

	@Override
	public final void onClick(final View view) {
		ActionDispatcher.runAction(this.adapter.activity, this.action, null);
		// these actions remove the entry from the list, so rebuild the adapter without it
		if (this.action.actionType == 402 || (this.action.flag == 1 && this.action.actionType == 4)) {
			CListView.getItems(this.adapter.listView).remove(this.entry);
			// A new adapter over the same shared list is set instead of notifying the old one, so
			// every row is rebuilt in the current display mode.
			CListView.getListView(this.adapter.listView).setAdapter(new ItemListAdapter(this.adapter.listView, this.adapter.activity, CListView.getDisplayMode(this.adapter.listView), CListView.getItems(this.adapter.listView)));
		}
	}

}
