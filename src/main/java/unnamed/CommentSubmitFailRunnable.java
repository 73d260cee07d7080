/*
 * Shows the server's message for a rejected comment submission. CommentSubmitTask posts this when
 * the response's success flag is false, and the typed text stays in the input.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class CommentSubmitFailRunnable implements Runnable {
	private CommentSubmitTask owner;
	private SubmitResult result;

	CommentSubmitFailRunnable(CommentSubmitTask owner, SubmitResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view,
				WeShopCommentListView.getViewContext(owner.view), this.result.response.message);
	}
}
