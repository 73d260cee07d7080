package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message after a password change. A toast, because on success the screen
 * closes right after this is posted.
 */
final class ChangePasswordResultRunnable implements Runnable {
	private PasswordChangeTask task;
	private String message;

	ChangePasswordResultRunnable(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.task.listener.view.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
