/*
 * On confirmation, shows the activity's shared progress dialog and runs LogoutTask on a new
 * thread, so the network call stays off the UI thread. The result tasks later dismiss that same
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.OptionListActivity;

final class LogoutConfirmedListener implements DialogInterface.OnClickListener {
	final LogoutConfirmListener owner;
	LogoutConfirmedListener(LogoutConfirmListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		OptionListActivity.getProgressDialog(this.owner.adapter.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
