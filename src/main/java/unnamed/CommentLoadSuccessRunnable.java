/*
 * Finishes a successful filter switch from CommentLoadTask: it closes the progress dialog, sets
 * the filter icon from the self-only flag, and redraws the comment adapter.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCommentListView;

final class CommentLoadSuccessRunnable implements Runnable {
	private CommentLoadTask owner;

	CommentLoadSuccessRunnable(CommentLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(owner.view).dismiss();
		// The task has already flipped the flag. So when self-only is now on, the 'all' icon is
		// shown, and the plain check icon otherwise.
		if (WeShopCommentListView.isSelfOnly(owner.view))
			WeShopCommentListView.getFilterIcon(owner.view).setImageDrawable(
					WeShopCommentListView.getViewContext(owner.view)
							.getResources().getDrawable(
									R.drawable.icon_check_comment_all));
		else
			WeShopCommentListView.getFilterIcon(owner.view).setImageDrawable(
					WeShopCommentListView.getViewContext(owner.view)
							.getResources().getDrawable(
									R.drawable.icon_check_comment));
		WeShopCommentListView.getCommentAdapter(owner.view).notifyDataSetChanged();
	}
}
