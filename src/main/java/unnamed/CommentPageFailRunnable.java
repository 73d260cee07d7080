/*
 * Shows an exception's message through the view's showMessage. CommentPageTask posts this when
 * fetching a page throws, after clearing the loading flag.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class CommentPageFailRunnable implements Runnable {
	private CommentPageTask owner;
	private Exception error;

	CommentPageFailRunnable(CommentPageTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view,
				WeShopCommentListView.getViewContext(owner.view),
				this.error.getMessage());
	}
}
