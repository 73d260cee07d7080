/*
 * Posted from CommentDeleteTask to show a result's message in the detail page's prompt dialog,
 * using the page's activity.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailUpdateRunnable implements Runnable
{
	private CommentDeleteTask parent;
	private AddressApiResult result;
	
	DetailUpdateRunnable(CommentDeleteTask parent, AddressApiResult result) 
	{
		this.parent = parent;
		this.result = result;
	}
	
	public final void run()
	{
		WeShopDetailPageView.showPromptDialog(this.parent.owner.adapter.page, WeShopDetailPageView.getActivity(this.parent.owner.adapter.page), this.result.message);
	}
}
