/*
 * Fetches logistics info for the clicked request's action parameter on a background thread. It
 * dismisses the progress dialog on both the success and the error path, and posts a successful
 * fetch to LogisticBindRunnable.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopLogisticView;

final class LogisticLoadTask implements Runnable
{
	final LogisticItemClickListener outer;

	LogisticLoadTask(LogisticItemClickListener listener)
	{
		this.outer = listener;
	}

	public final void run()
	{
		try
		{
			LogisticInfo result = ApiClient.getLogistic(WeShopLogisticView.getActivity(outer.view), outer.request.actionParam);

			WeShopLogisticView.getProgressDialog(outer.view).dismiss();

			WeShopLogisticView.getHandler(outer.view).post(new LogisticBindRunnable(this, result));
		}
		catch (Exception e)
		{
			WeShopLogisticView.getProgressDialog(outer.view).dismiss();
			e.printStackTrace();
		}
	}
}
