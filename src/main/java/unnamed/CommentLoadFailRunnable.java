/*
 * CommentLoadTask posts this when its fetch throws. It closes the progress dialog and shows no
 * message.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class CommentLoadFailRunnable implements Runnable {
	private CommentLoadTask owner;

	CommentLoadFailRunnable(CommentLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(owner.view).dismiss();
	}
}
