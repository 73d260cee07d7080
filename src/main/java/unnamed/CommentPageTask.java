/*
 * Loads the page given by the view's current page number, 20 comments at a time, from the action
 * item's url. The loading flag is set first and is cleared here only on a failed status or an
 * exception. On success the result and page numbers are stored on the view and onResultLoaded
 * takes over, leaving the flag set for the code that handles the result.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentPageTask implements Runnable {
	final WeShopCommentListView view;

	public CommentPageTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView.setLoading(view, true);
		try {
			WeShopCommentListView.setResult(view,
					ApiClient.fetchComments(
							WeShopCommentListView.getViewContext(view),
							WeShopCommentListView.getActionItem(view).actionParam,
							WeShopCommentListView.getCurrentPage(view),
							20));
			if (!WeShopCommentListView.getResult(view).status.success) {
				WeShopCommentListView.setLoading(view, false);
				WeShopCommentListView.getUiHandler(view).post(
						new CommentPageSuccessRunnable(this));
			} else {
				WeShopCommentListView.setTotalPages(view,
						WeShopCommentListView.getResult(view).page.pageCount);

				WeShopCommentListView.setCurrentPage(view,
						WeShopCommentListView.getResult(view).page.pageIndex);
				// An equal index and count mark the last page. For example, index 3 of 3 sets
				// noMoreData, while 2 of 3 clears it.
				if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getTotalPages(view))
					WeShopCommentListView.getListView(view).noMoreData = true;
				else {
					WeShopCommentListView.getListView(view).noMoreData = false;
				}
				WeShopCommentListView.onResultLoaded(view);
			}
		} catch (Exception e) {
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getUiHandler(view).post(
					new CommentPageFailRunnable(this, e));
		}
	}
}
