/*
 * Shows a dialog on the screen reached through the task's listener with the failure text, then the
 * exception message in square brackets, and one button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.ChangePasswordActivity;
import yxad.com.client2779769.R;

/**
 * Shows why the password change request failed; posted to the screen's handler.
 */
final class ChangePasswordErrorRunnable implements Runnable {
	private PasswordChangeTask task;
	private Exception error;

	ChangePasswordErrorRunnable(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ChangePasswordActivity activity = this.task.listener.view.activity;
		// A null exception message appears as "[null]", because string concatenation writes null
		// as that text.
		new AlertDialog.Builder(activity).setTitle(R.string.messagestring6)
				.setMessage(activity.getString(R.string.sendcodeerror) + "\n[" + this.error.getMessage() + "]")
				.setPositiveButton(R.string.ensure, null).show();
	}
}
