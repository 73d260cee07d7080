/*
 * Wraps the view's refreshList call as a Runnable, so that it can be posted to a handler or run on
 * a thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentListRefreshRunnable2 implements Runnable {
	private WeShopCommentListView view;

	public CommentListRefreshRunnable2(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView.refreshList(view);
	}
}
