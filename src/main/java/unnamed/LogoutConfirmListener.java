/*
 * Asks the user to confirm logout in a non-cancelable dialog. OK hands control to
 * LogoutConfirmedListener, which starts the network logout, and Cancel only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import yxad.com.client2779769.R;

final class LogoutConfirmListener implements View.OnClickListener {
	/**
	 * Package-visible and final so each step of the logout chain (confirmed listener, task and
	 * result tasks) can reach the activity through it.
	 */
	final OptionListAdapter adapter;
	LogoutConfirmListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View arg0) {
		new AlertDialog.Builder(this.adapter.activity)
				.setTitle(
						this.adapter.activity.getResources().getString(
								R.string.prompt))
				.setMessage(
						this.adapter.activity.getResources().getString(
								R.string.warnstring16))
				.setPositiveButton(
						this.adapter.activity.getResources().getString(
								R.string.button_ok),
						new LogoutConfirmedListener(this))
				.setNegativeButton(this.adapter.activity.getResources()
						.getString(R.string.cancel),
						new DialogDismissListener()).setCancelable(false)
				.show();

	}
}
