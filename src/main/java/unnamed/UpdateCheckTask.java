/*
 * Runs the update check off the UI thread and posts one of three UI tasks to the activity handler.
 * UpdateDialogTask receives a version summary and the download URL when the check succeeds,
 * UpdateNoticeTask receives the result when it does not, and UpdateErrorTask handles anything that
 * throws.
 */
package unnamed;

import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckClickListener owner;
	UpdateCheckTask(UpdateCheckClickListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.owner.adapter.activity;
			
			UpdateInfo updateInfo = ApiClient.checkUpdate(activity);
			
			
			
			if (updateInfo.status.success) {
				// The message lists the current version, new version and update notes as label and
				// value lines, joined by full-width colons and newlines.
				String msg = this.owner.adapter.activity.getString(
						R.string.currentversion)
						+ "："
						+ this.owner.adapter.activity
								.getString(R.string.softversionshow)
						+ "\n"
						+ this.owner.adapter.activity
								.getString(R.string.newversion)
						+ "："
						+ updateInfo.newVersion
						+ "\n"
						+ this.owner.adapter.activity.getString(
								R.string.updateinfo)
						+ "："
						+ updateInfo.description;
				
				
				final String http = updateInfo.downloadUrl;
				
				this.owner.adapter.activity.handler.post(new UpdateDialogTask(this, msg, http));
			} else {
				this.owner.adapter.activity.handler.post(new UpdateNoticeTask(this, updateInfo));
			}
		}
		catch (Exception e) {
			this.owner.adapter.activity.handler.post(new UpdateErrorTask(this, e));
		}
	}
}
