package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.LoginActivity;
import yxad.com.client2779769.R;

/**
 * Shows why the login request failed (network or answer error); posted to the login screen's
 * handler.
 */
final class LoginErrorTask implements Runnable {
	private LoginRequestTask task;
	private Exception error;

	LoginErrorTask(LoginRequestTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		LoginActivity activity = this.task.listener.loginView.loginActivity;
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(activity.getString(R.string.sendcodeerror) + "\n[" + this.error.getMessage() + "]")
				.setPositiveButton(R.string.ensure, null).show();
	}
}
