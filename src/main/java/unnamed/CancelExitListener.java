package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the exit prompt of the web mode's floating back button: stays in the app.
 */
final class CancelExitListener implements DialogInterface.OnClickListener {
	CancelExitListener(DragTouchListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
