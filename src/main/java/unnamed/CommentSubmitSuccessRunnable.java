/*
 * After an accepted submission, hides the keyboard, empties and resets the input box, and puts the
 * returned comment at the top of the comment list.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {
	private CommentSubmitTask owner;
	private SubmitResult result;

	CommentSubmitSuccessRunnable(CommentSubmitTask owner, SubmitResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		// The window token is read from the input box so that the keyboard attached to it can be
		// hidden.
		WeShopCommentListView.getInputManager(owner.view).hideSoftInputFromWindow(
				WeShopCommentListView.getCommentInput(owner.view)
						.getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(owner.view).setText("");
		WeShopCommentListView.getCommentInput(owner.view)
				.setBackgroundResource(R.drawable.bg_border_edittext);
		WeShopCommentListView.getCommentInput(owner.view).clearFocus();
		// Inserting at index 0 shows the new comment first without a refetch. The redraw that
		// follows expects an adapter to be present.
		WeShopCommentListView.getComments(owner.view).add(0, this.result.comment);
		WeShopCommentListView.getCommentAdapter(owner.view).notifyDataSetChanged();
	}
}
