package unnamed;

import android.view.View;

import yxad.com.client2779769.BaseActivity;

/**
 * A tap on an entry of a list screen (a row, a grid cell or a cell's picture) opens it: runs the
 * entry's default action, or its first action when none is marked; an entry without actions does
 * nothing.
 */
final class ContentClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private FeedItem item;

	ContentClickListener(BaseActivity activity, FeedItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.actions == null || this.item.actions.size() <= 0) {
			return;
		}
		ActionItem action = this.item.actions.get(0);
		for (int i = 0; i < this.item.actions.size(); i++) {
			if (this.item.actions.get(i).isDefault) {
				action = this.item.actions.get(i);
				break;
			}
		}
		ActionDispatcher.runAction(this.activity, action, null);
	}
}
