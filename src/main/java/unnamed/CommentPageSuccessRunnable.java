/*
 * CommentPageTask posts this when a fetched page reports a failed status. It shows that status
 * message, read from the result stored on the view.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class CommentPageSuccessRunnable implements Runnable {
	private CommentPageTask owner;

	CommentPageSuccessRunnable(CommentPageTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view,
				WeShopCommentListView.getViewContext(owner.view),
				WeShopCommentListView.getResult(owner.view).status.message);
	}
}
