/*
 * Closes the comment list's progress dialog on the UI thread after the approval request in
 * ApproveTask threw, showing no message.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class ApproveErrorRunnable implements Runnable
{
	private ApproveTask parent;
	
	ApproveErrorRunnable(ApproveTask parent) 
	{
		this.parent = parent;
	}
	
	@Override
	public final void run() 
	{
		WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.view).dismiss();
	}
}
