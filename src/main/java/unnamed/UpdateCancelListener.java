package unnamed;

import android.content.DialogInterface;

/**
 * The update prompt's "not now" button: closes the prompt.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
	UpdateCancelListener(UpdateDialogTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
