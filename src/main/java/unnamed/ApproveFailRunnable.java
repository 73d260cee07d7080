/*
 * Runs on the UI thread when the approval request returns without success: it closes the progress
 * dialog and shows the server's message as a short toast, leaving the approval count unchanged.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.WeShopCommentListView;

final class ApproveFailRunnable implements Runnable
{
	private ApproveTask parent;
	private AddressApiResult result;
	
	ApproveFailRunnable(ApproveTask parent, AddressApiResult result) 
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
		WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.view).dismiss();
		Toast.makeText(this.parent.parent.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
