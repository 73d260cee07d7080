package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;

/**
 * Shows the server's answer when it offers no update (for example, the version is current);
 * posted to the options screen's handler by UpdateCheckTask.
 */
final class UpdateNoticeTask implements Runnable {
	private UpdateCheckTask owner;
	private UpdateInfo updateInfo;

	UpdateNoticeTask(UpdateCheckTask owner, UpdateInfo updateInfo) {
		this.owner = owner;
		this.updateInfo = updateInfo;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.owner.owner.adapter.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware)
				.setMessage(this.updateInfo.status.message).setNegativeButton(R.string.close, null).show();
	}
}
