package unnamed;

import android.view.View;

/**
 * Tap on the avatar or name of a post's author, or of the quoted post's author: opens that author's page.
 */
final class NameClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private CommentItem item;

	NameClickListener(WeiboDetailBinder binder, CommentItem item) {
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
