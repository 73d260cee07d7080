package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the "use this file?" prompt of the file list: stays in the list.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(ItemClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
