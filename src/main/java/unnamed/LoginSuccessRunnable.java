/*
 * Runs on the UI thread after a successful login. It shows the server's message as a short toast,
 * then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private LoginRequestTask2 task;

	private LoginResult result;

	LoginSuccessRunnable(LoginRequestTask2 task, LoginResult result)
	{
		this.task = task;
		this.result = result;

	}

	public final void run()
	{
		Toast.makeText(WeShopLoginView.getActivity(task.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(task.listener.view).finish();
	}
}
