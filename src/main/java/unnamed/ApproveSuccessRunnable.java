/*
 * Runs on the UI thread after a successful approval: closes the progress dialog, adds one to the
 * comment's approval count, refreshes the label and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCommentListView;

final class ApproveSuccessRunnable implements Runnable
{
	private ApproveTask parent;
	private AddressApiResult result;
	
	ApproveSuccessRunnable(ApproveTask parent, AddressApiResult result) 
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
		WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.view).dismiss();
		// Only the local model changes: a count of 4 becomes 5 and the label shows "approval 5",
		// so a later rebind in CommentAdapter keeps it.
		this.parent.parent.comment.approvalCount++;
		this.parent.parent.holder.replyText.setText(this.parent.parent.adapter.activity.getResources().getString(R.string.approval)+" "+this.parent.parent.comment.approvalCount);
		Toast.makeText(this.parent.parent.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
