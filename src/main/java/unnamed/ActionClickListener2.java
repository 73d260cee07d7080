/*
 * Click handler for the single visible action button of a generic full-list row. It runs the
 * action through ActionDispatcher, then for some action types removes the row's feed item and
 * rebuilds the list.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CListFullView;

final class ActionClickListener2 implements
		View.OnClickListener {
	private FullListAdapter2 adapter;
	private ActionItem action;
	private FeedItem item;
	ActionClickListener2(FullListAdapter2 adapter, ActionItem mi, FeedItem item) {
		this.adapter = adapter;
		this.action = mi;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionDispatcher.runAction(adapter.activity, action, null);
		if(action.actionType == 402 || (action.showType == 1 && action.actionType == 4))
		{
			CListFullView.getFeedItems(adapter.listView).remove(item);
			// Setting a new FullListAdapter2 makes the ListView read the shortened list. The new
			// adapter reuses the old adapter's list view and activity, with the view's current
			// display mode.
			CListFullView.getListView(adapter.listView).setAdapter(new FullListAdapter2(adapter.listView, adapter.activity, CListFullView.getDisplayMode(adapter.listView), CListFullView.getFeedItems(adapter.listView)));
		}
	}
}
