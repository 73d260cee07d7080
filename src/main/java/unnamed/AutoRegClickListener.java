/*
 * Handles the no-login prompt's register button: a tap starts a RegisterTask for the activity
 * reached through the owning NoRegDialogRunnable's owner.
 */
package unnamed;

import android.content.DialogInterface;

/** The no-login prompt's "register automatically" button. */
final class AutoRegClickListener implements DialogInterface.OnClickListener {
	private NoRegDialogRunnable owner;

	AutoRegClickListener(NoRegDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new RegisterTask(owner.owner.activity).execute();
	}
}
