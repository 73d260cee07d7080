/*
 * Shows a load error as a dialog with the exception's message, offering retry and close-app
 * buttons. Both button listeners are given this runnable, and the activity field is final and
 * package-visible.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class MainErrorDialogRunnable implements Runnable
{

	
	/*
		A reference to the original MainActivity.
	*/
	final main activity;
	
	/*
		The Exception.
	*/
	private Exception error;
	
	/*
		Constructor.
	*/
	public MainErrorDialogRunnable(main activity, Exception error)
	{
		this.activity = activity;
		this.error = error;
	}
	@Override
	public void run()
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new LoadContentClickListener(this))
				.setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
	}
}
