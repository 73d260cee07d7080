package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.LoginActivity;
import yxad.com.client2779769.R;

/**
 * Shows the server's message for a refused login; posted to the login screen's handler.
 */
final class LoginFailedTask implements Runnable {
	private LoginRequestTask task;
	private LoginResponse response;

	LoginFailedTask(LoginRequestTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		LoginActivity activity = this.task.listener.loginView.loginActivity;
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(this.response.status.message).setPositiveButton(R.string.ensure, null).show();
	}
}
