package unnamed;

import android.view.View;

/**
 * Tap on the name of the quoted post's author: opens the author's page.
 */
final class QuotedNameClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private CommentItem item;

	QuotedNameClickListener(WeiboDetailBinder binder, CommentItem item) {
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.author != null && item.author.action != null) {
			ActionDispatcher.runAction(binder.activity, item.author.action, null);
		}
	}
}
