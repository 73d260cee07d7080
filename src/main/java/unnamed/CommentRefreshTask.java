package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {
	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CommentInfo infoResult = ApiClient.fetchComments(WeShopCommentListView.getViewContext(view),
					WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
			// Reloads page 1. The list is cleared only on success, so a failed or thrown fetch
			// keeps the old comments. The shown adapter holds that list: CommentAppendRunnable
			// clears it on the UI thread, not this thread.
			if (infoResult.status.success) {
				WeShopCommentListView.setResult(view, infoResult);
				WeShopCommentListView.onResultLoaded(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
