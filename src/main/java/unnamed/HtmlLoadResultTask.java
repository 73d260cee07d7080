/*
 * Runnable posted when the server reports failure; it passes the returned status to the view's
 * showResultDialog on the handler's thread.
 */
package unnamed;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * HTML网页加载结果处理
 * 
 */
final class HtmlLoadResultTask implements Runnable
{
	private HtmlLoadTask parent;
	private AddressApiResult page;

	HtmlLoadResultTask(HtmlLoadTask HtmlLoadTask,AddressApiResult page)
	{
		parent = HtmlLoadTask;
		this.page=page;
	}
	public final void run()
	{
		parent.view.showResultDialog(PersonDetailPageView.getActivity(parent.view),page);
		
	}
}
