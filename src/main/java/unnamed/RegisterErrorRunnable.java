/*
 * Shows the server's message for a failed registration in a dialog whose only button closes the
 * app. A dialog must be built on the UI thread, so the task posts this through the main handler.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;

final class RegisterErrorRunnable implements Runnable {
	final RegisterTask task;

	RegisterErrorRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		AlertDialog.Builder builder;
		(builder = new AlertDialog.Builder(this.task.context))
				.setIcon(
						R.drawable.icon32x32)
				.setTitle(
						R.string.prompt)
				.setMessage(this.task.result.status.message)
				.setPositiveButton(R.string.closeapp,
						new CloseAppClickListener(this)).show();
	}
}
