package unnamed;

import android.view.View;

/**
 * A tap on a content row of the full list (FullListAdapter2) opens its content. Runs the entry's default action, or its first action when none is marked; an entry without
 * actions does nothing.
 */
final class ContentClickListener implements View.OnClickListener {
	private FullListAdapter2 adapter;
	private FeedItem item;

	ContentClickListener(FullListAdapter2 adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.actions == null || this.item.actions.size() <= 0) {
			return;
		}
		ActionItem action = (ActionItem) this.item.actions.get(0);
		for (int i = 0; i < this.item.actions.size(); i++) {
			if (((ActionItem) this.item.actions.get(i)).isDefault) {
				action = (ActionItem) this.item.actions.get(i);
				break;
			}
		}
		ActionDispatcher.runAction(this.adapter.activity, action, null);
	}
}
