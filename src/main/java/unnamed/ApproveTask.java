/*
 * Sends one comment approval request off the UI thread and hands the outcome back through the
 * comment list's UI handler. It builds the request URL from the comment id and the common
 * parameters, wraps the StatusInfo object of the JSON reply, and posts a success or fail runnable,
 * or an error runnable if anything threw; each of those closes the progress dialog that
 * ApproveClickListener opened.
 */
package unnamed;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopCommentListView;

final class ApproveTask implements Runnable 
{
	final ApproveClickListener parent;
	
	ApproveTask(ApproveClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void run() 
	{
		final BaseActivity ac = this.parent.adapter.activity;
		try 
		{
			final long commentId = this.parent.comment.id;
			String url = UrlConfig.getBaseUrl(ac, "") + "/weshop/item/WsCommentApproval." + UrlConfig.extension + "?commentId=" + commentId + UrlConfig.getCommonParams(ac);
			final AddressApiResult addressResult = new AddressApiResult(HttpHelper.fetchJsonCached(ac, url, 0, true, false).getJsonObject("StatusInfo"));
			if(addressResult.success)
			{
				WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new ApproveSuccessRunnable(this, addressResult));
			}
			else
			{
				WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new ApproveFailRunnable(this, addressResult));
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.parent.adapter.view).post(new ApproveErrorRunnable(this));
		}
	}
}
