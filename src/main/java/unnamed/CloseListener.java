package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the shake failure prompt: only closes the prompt; the next shake loads again.
 */
final class CloseListener implements DialogInterface.OnClickListener {

	CloseListener(ShowErrorDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
