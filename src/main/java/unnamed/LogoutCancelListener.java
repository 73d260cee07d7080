package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of a logout prompt (user info screen or options list): closes it, the user
 * stays logged in.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(LogoutClickListener owner) {
	}

	LogoutCancelListener(LogoutConfirmListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
