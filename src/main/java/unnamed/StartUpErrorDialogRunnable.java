/*
 * Shows a startup failure with the exception's message. Retry sets loading to true and starts a
 * new thread running main.contentLoader; the other button goes to CloseAppClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;

final class StartUpErrorDialogRunnable implements Runnable
{
	/*
		A reference to the original StartUpLoader instance.
	*/
	final StartUpLoader owner;
	/*
		The Exception.
	*/
	private Exception error;
	/*
		Constructor.
	*/
	StartUpErrorDialogRunnable(StartUpLoader owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}
	@Override
	public void run()
	{
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(error.getMessage())
		.setPositiveButton(R.string.retry, new RetryClickListener(this))
		.setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
	}
}
