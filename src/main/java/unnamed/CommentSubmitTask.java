/*
 * Posts the text in the comment box as a new comment. It reads the item and shop ids from the
 * action item's url, then hands the response to a success or failure runnable on the UI handler.
 * Any exception, such as one from a url without the expected parameters, is only printed.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class CommentSubmitTask implements Runnable {
	final WeShopCommentListView view;

	public CommentSubmitTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String[] urlInfo = WeShopCommentListView.getActionItem(view).actionParam
					.split("&");
			// The ids are read by position: the second and third '&'-separated parts must be
			// name=value pairs. For example, 'x?a=1&item=42&shop=7' yields 42 and 7.
			long shopItemId = Long.parseLong(urlInfo[1].split("=")[1]);
			long shopId = Long.parseLong(urlInfo[2].split("=")[1]);

			// Reply ids are kept only while the box still contains the pending text. If that text
			// is null or was deleted, the comment is sent as a plain one with ids 0.
			if (WeShopCommentListView.getPendingText(view) == null
					|| WeShopCommentListView.getCommentInput(view).getText()
							.toString()
							.indexOf(WeShopCommentListView.getPendingText(view)) == -1) {
				WeShopCommentListView.setReplyUserId(view, 0L);
				WeShopCommentListView.setReplyCommentId(view, 0L);
			}
			SubmitResult result = ApiClient.submitComment(WeShopCommentListView
					.getViewContext(view), shopItemId, WeShopCommentListView.getCommentInput(
					view).getText().toString(), WeShopCommentListView
					.getReplyUserId(view), WeShopCommentListView.getReplyCommentId(view), shopId, "",
					"");

			if (result.response.success)
				WeShopCommentListView.getUiHandler(view).post(
						new CommentSubmitSuccessRunnable(this, result));
			else
				WeShopCommentListView.getUiHandler(view).post(
						new CommentSubmitFailRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
