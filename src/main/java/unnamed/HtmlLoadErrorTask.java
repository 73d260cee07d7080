/*
 * Runnable posted to the view's handler after a page load throws. It shows a dialog with the
 * exception message and retry and close buttons, which reach the view through parent.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * HTML网页加载错误弹窗口
 * 
 */
final class HtmlLoadErrorTask implements Runnable
{
	final HtmlLoadTask parent;
	private Exception exception;

	HtmlLoadErrorTask(HtmlLoadTask HtmlLoadTask,Exception e)
	{
		parent=HtmlLoadTask;
		exception=e;
	}
	public final void run()
	{
		try

		{

			new AlertDialog.Builder(PersonDetailPageView.getActivity(parent.view))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry,
							new ErrorRetryClickListener(this))
					.setNegativeButton(R.string.close,
							new ErrorCloseClickListener(this)).show();

		}

		catch (Exception e1)

		{
			// A failure while building or showing the dialog is only printed, and no prompt
			// appears.
			e1.printStackTrace();
		}

	}
}
