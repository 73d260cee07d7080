package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that says the tapped area has no further level.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {
	ErrorDialogListener(CityQueryTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
