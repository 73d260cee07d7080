/*
 * Prepares a reply to a detail-page comment: it highlights and focuses the page's comment field,
 * fills it with @name:, opens the soft keyboard and records which comment and user the reply
 * targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailMentionClickListener implements View.OnClickListener 
{
	private CommentAdapter2 adapter;
	private Comment comment;
	private int position;

	DetailMentionClickListener(CommentAdapter2 adapter, Comment comment, int position) 
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) 
	{
		WeShopDetailPageView.getCommentEdit(adapter.page).setBackgroundResource(R.drawable.bg_focus_border_edittext);
		WeShopDetailPageView.getCommentEdit(adapter.page).requestFocus();
		WeShopDetailPageView.setPendingText(adapter.page, "@" + comment.userName + ":");
		WeShopDetailPageView.getCommentEdit(adapter.page).setText(WeShopDetailPageView.getPendingText(adapter.page));
		// The cursor goes after the prefix: name "abc" gives text "@abc:" of length 5, so the
		// selection is 3 + 2.
		WeShopDetailPageView.getCommentEdit(adapter.page).setSelection(comment.userName.length() + 2);
		InputMethodManager imm = (InputMethodManager)WeShopDetailPageView.getCommentEdit(adapter.page).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getCommentEdit(adapter.page), 0);
		// Unlike MentionClickListener, the reply user id here is the comment's replyId, read from
		// adapter.comments at the stored position.
		WeShopDetailPageView.setReplyUserId(adapter.page, ((Comment) adapter.comments.get(position)).replyId);
		WeShopDetailPageView.setReplyCommentId(adapter.page, ((Comment) adapter.comments.get(position)).id);
	}
}
