/*
 * Retry button of the module page error dialog: shows the progress dialog first, then starts the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.ModulePageView;

/**
 * 错误弹出框。重试
 * 
 */
final class RetryClickListener4 implements DialogInterface.OnClickListener
{
	private LoadErrorDialog parent;

	RetryClickListener4(LoadErrorDialog LoadErrorDialog)
	{
		parent = LoadErrorDialog;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		ModulePageView.getProgressDialog(parent.owner.view).show();
		new Thread(ModulePageView.getLoadTask(parent.owner.view)).start();

	}

}
