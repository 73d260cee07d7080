/*
 * Shows a failed response's status message in the logistic view's dialog, reaching the view
 * through the bind runnable and then the load task.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopLogisticView;

final class LogisticRefreshRunnable implements Runnable
{
	private LogisticBindRunnable parent;

	LogisticRefreshRunnable(LogisticBindRunnable runnable)
	{
		this.parent = runnable;
	}

	public final void run()
	{
		WeShopLogisticView.showDialog(parent.outer.outer.view, WeShopLogisticView
				.getActivity(parent.outer.outer.view), parent.result.status.message);
	}
}
