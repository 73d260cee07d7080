/*
 * Runnable that shows the module page's load error dialog with the exception message. Retry
 * reloads through RetryClickListener4, and the other button finishes the activity through
 * CloseAppClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ModulePageView;

/**
 * 页面加载错误调用
 * 
 */
final class LoadErrorDialog implements Runnable
{
	private Exception exception;
	final ModuleLoadRunnable owner;

	LoadErrorDialog(ModuleLoadRunnable owner,Exception e)
	{
		this.owner = owner;
		exception = e;
	}

	public final void run()
	{
		new AlertDialog.Builder(ModulePageView.getContext(owner.view))
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(exception.getMessage())
				.setPositiveButton(R.string.retry, new RetryClickListener4(this))
				.setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();

		
	}
}
