/*
 * Prepares a reply to a comment in the comment list: highlights and focuses the input, fills it
 * with @name:, places the cursor after it, opens the soft keyboard and stores the target user and
 * comment ids on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCommentListView;

final class MentionClickListener implements View.OnClickListener 
{
	private CommentAdapter adapter;
	private Comment comment;
	private int position;

	MentionClickListener(CommentAdapter adapter, Comment comment, int position) 
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) 
	{
		WeShopCommentListView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.bg_focus_border_edittext);
		WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
		WeShopCommentListView.setPendingText(adapter.view, "@" + comment.userName + ":");
		WeShopCommentListView.getCommentInput(adapter.view).setText(WeShopCommentListView.getPendingText(adapter.view));
		// The selection index is the name length plus the @ and colon: a 4-letter name puts the
		// cursor at 6, the end of the text.
		WeShopCommentListView.getCommentInput(adapter.view).setSelection(comment.userName.length() + 2);
		// The keyboard is requested for the input that just took focus, with no flags.
		InputMethodManager imm = (InputMethodManager)WeShopCommentListView.getCommentInput(adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopCommentListView.getCommentInput(adapter.view), 0);
		// The reply goes to the comment's writer. The ids are read from adapter.comments at the
		// stored position, not from the captured comment.
		WeShopCommentListView.setReplyUserId(adapter.view, ((Comment) adapter.comments.get(position)).userId);
		WeShopCommentListView.setReplyCommentId(adapter.view, ((Comment) adapter.comments.get(position)).id);
	}
}
