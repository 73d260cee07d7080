package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that shows a failed city query.
 */
final class CloseDialogListener2 implements DialogInterface.OnClickListener {
	CloseDialogListener2(CityQueryTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
