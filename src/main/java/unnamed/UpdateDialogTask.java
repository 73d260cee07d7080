/*
 * Shows the update prompt on the UI thread with the prepared message. The confirm button goes to
 * UpdateConfirmListener and the decline button to UpdateCancelListener, and both are given this
 * task.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;

final class UpdateDialogTask implements Runnable {
	final UpdateCheckTask owner;
	private String msg;
	/**
	 * Package-visible, unlike msg, so the button listeners that hold this task can read it.
	 */
	final String downloadUrl;
	UpdateDialogTask(UpdateCheckTask owner, String msg, String downloadUrl) {
		this.owner = owner;
		this.msg = msg;
		this.downloadUrl = downloadUrl;
	}
	@Override
	public final void run() {
		String s_ensureupdate = this.owner.owner.adapter.activity
				.getString(R.string.ensureupdate);
		String s_notupdate = this.owner.owner.adapter.activity
				.getString(R.string.notupdate);
		new AlertDialog.Builder(this.owner.owner.adapter.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.updatesoftware)
				.setMessage(this.msg)
				.setPositiveButton(s_ensureupdate,
						new UpdateConfirmListener(this))
				.setNegativeButton(s_notupdate,
						new UpdateCancelListener(this)).show();
	}
}
