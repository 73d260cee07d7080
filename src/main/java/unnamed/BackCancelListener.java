package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the exit prompt of the web mode's back button: stays in the app.
 */
final class BackCancelListener implements DialogInterface.OnClickListener {
	BackCancelListener(WebBackClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
