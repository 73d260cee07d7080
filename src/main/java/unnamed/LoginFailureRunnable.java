/*
 * Posted to the login view's handler when login fails; it shows the server's status message in a
 * short toast on the login activity.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable
{
	private LoginRequestTask2 task;

	private LoginResult result;

	LoginFailureRunnable(LoginRequestTask2 task, LoginResult result)
	{
		this.task = task;
		this.result = result;

	}

	public final void run()
	{
		Toast.makeText(WeShopLoginView.getActivity(task.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
	}
}
