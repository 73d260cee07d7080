package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Runs the detail page's comment submission on the thread that SubmitClickListener2 starts. It
 * clears the reply ids unless the box still holds the pending text, submits with the goods and
 * shop ids, and posts a success or failure runnable to the page's handler.
 */
final class SubmitTask implements Runnable {
	final SubmitClickListener2 owner;

	SubmitTask(SubmitClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// Reply ids survive only while the box still contains the pending text. If that text
			// is null or was deleted, the post becomes a plain comment with ids 0.
			if (WeShopDetailPageView.getPendingText(owner.view) == null
					|| WeShopDetailPageView
							.getCommentEdit(owner.view).getText().toString()
							.indexOf(WeShopDetailPageView.getPendingText(owner.view)) == -1) {
				WeShopDetailPageView.setReplyUserId(owner.view, 0L);
				WeShopDetailPageView.setReplyCommentId(owner.view, 0L);
			}
			SubmitResult result = ApiClient.submitComment(
					WeShopDetailPageView.getActivity(owner.view),
					WeShopDetailPageView.getGoodsId(owner.view),
					WeShopDetailPageView.getCommentEdit(owner.view)
							.getText().toString(),
					WeShopDetailPageView.getReplyUserId(owner.view),
					WeShopDetailPageView.getReplyCommentId(owner.view),
					WeShopDetailPageView.getItemData(owner.view).shop.shopId,
					"", "");
			if (result.response.success)
				WeShopDetailPageView.getHandler(owner.view).post(
						new SubmitSuccessRunnable(this, result));
			else
				WeShopDetailPageView.getHandler(owner.view).post(
						new SubmitFailRunnable(this, result));
			// The progress dialog is dismissed on both the normal and the exception path, after
			// the result runnable has been posted.
			WeShopDetailPageView.getProgressDialog(owner.view)
					.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(owner.view)
					.dismiss();
		}
	}
}
