package unnamed;

import android.view.View;

/**
 * Tap on the avatar or the name in a comment list: opens the author's page.
 */
final class CommentNameClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;

	CommentNameClickListener(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.author != null && item.author.action != null) {
			ActionDispatcher.runAction(adapter.activity, item.author.action, null);
		}
	}
}
