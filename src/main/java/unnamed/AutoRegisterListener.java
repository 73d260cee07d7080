package unnamed;

import android.content.DialogInterface;

/**
 * The "auto register" button of the user info screen's prompt: registers a device account in the
 * background, as at start-up (RegisterTask stores the login and shows the new credentials).
 */
final class AutoRegisterListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	AutoRegisterListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new RegisterTask(this.parent.parent.activity).execute(new Object[0]);
	}
}
