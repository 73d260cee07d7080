package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The action button of a full list row with more than two visible actions: offers the visible
 * ones in a chooser; hidden actions stay out of it.
 */
final class MoreActionClickListener implements View.OnClickListener {
	private FullListAdapter2 adapter;
	private FeedItem item;

	MoreActionClickListener(FullListAdapter2 adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ArrayList actions = new ArrayList();
		for (int i = 0; i < this.item.actions.size(); i++) {
			ActionItem action = this.item.actions.get(i);
			if (!action.hidden) {
				actions.add(action);
			}
		}
		ActionDispatcher.showActionChooser(this.adapter.activity, actions, null);
	}
}
