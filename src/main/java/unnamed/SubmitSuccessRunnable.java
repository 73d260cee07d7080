package unnamed;

import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Updates the detail page after an accepted comment. It clears and unfocuses the input and hides
 * the keyboard, then shows the new comment in the short comment preview and switches to tab 0. A
 * missing or empty list is replaced by a new list and a new adapter, and the list view is made
 * visible. A non-empty list is edited in place and its adapter redrawn, so the preview grows to
 * three entries and then stays at three.
 */
final class SubmitSuccessRunnable implements Runnable {
	private SubmitTask owner;
	private SubmitResult result;

	SubmitSuccessRunnable(SubmitTask owner, SubmitResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		// The text is cleared before the keyboard is hidden and focus is dropped, so the box is
		// empty and reset once the comment is shown.
		WeShopDetailPageView.getCommentEdit(owner.owner.view).setText("");
		WeShopDetailPageView.getInputMethodManager(owner.owner.view).hideSoftInputFromWindow(
				WeShopDetailPageView.getCommentEdit(owner.owner.view)
						.getWindowToken(), 0);
		WeShopDetailPageView.getCommentEdit(owner.owner.view)
				.setBackgroundResource(R.drawable.bg_border_edittext);
		WeShopDetailPageView.getCommentEdit(owner.owner.view).clearFocus();

		// With a null or empty list, a new list holding just the returned comment is created, and
		// the list view gets a new CommentAdapter2 over it.
		if (WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments == null
				|| WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
						.size() <= 0) {
			WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments = new ArrayList<Comment>();
			WeShopDetailPageView.getCommentListView(owner.owner.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
					.add(result.comment);
			WeShopDetailPageView.setCommentAdapter(owner.owner.view,
					new CommentAdapter2(
							owner.owner.view,
							WeShopDetailPageView
									.getItemData(owner.owner.view).commentData.comments));
			WeShopDetailPageView.getCommentListView(owner.owner.view)
					.setAdapter(
							WeShopDetailPageView.getCommentAdapter(owner.owner.view));
		} else {
			// In this branch the list is non-empty, so the trim applies when it holds more than
			// two. For example, three comments drop index 2 and, with the new one added, stay at
			// three; one or two simply grow by one.
			if (WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
					.size() <= 0
					|| WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
							.size() > 2) {
				WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
						.remove(2);
				WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
						.add(0, this.result.comment);
				WeShopDetailPageView.getCommentAdapter(owner.owner.view).notifyDataSetChanged();
			} else {
				WeShopDetailPageView.getItemData(owner.owner.view).commentData.comments
						.add(0, this.result.comment);
				WeShopDetailPageView.getCommentAdapter(owner.owner.view).notifyDataSetChanged();
			}
		}

		owner.owner.view.setTab(0);
	}
}
