package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;

/**
 * Shows why the update check failed; posted to the options screen's handler by UpdateCheckTask.
 */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask owner;
	private Exception error;

	UpdateErrorTask(UpdateCheckTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.owner.owner.adapter.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(this.error.getMessage()).setNegativeButton(R.string.close, null).show();
	}
}
