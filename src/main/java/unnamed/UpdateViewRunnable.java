/*
 * Posted by ItemCheckTask when a delete fails; shows the server's message through the comment list
 * view on the UI thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCommentListView;

final class UpdateViewRunnable implements Runnable
{
	private ItemCheckTask parent;
	private AddressApiResult result;
	
	UpdateViewRunnable(ItemCheckTask parent, AddressApiResult result) 
	{
		this.parent = parent;
		this.result = result;
	}
	
	public final void run()
	{
		WeShopCommentListView.showMessage(this.parent.holder.adapter.view, this.parent.holder.adapter.activity, this.result.message);
	}
}
