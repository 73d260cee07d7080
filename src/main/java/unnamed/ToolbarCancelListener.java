package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the exit prompt of the web mode's toolbar home button: stays in the app.
 */
final class ToolbarCancelListener implements DialogInterface.OnClickListener {
	ToolbarCancelListener(ToolbarBackClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
