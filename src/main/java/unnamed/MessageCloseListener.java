package unnamed;

import android.content.DialogInterface;

/**
 * The close button of a loader task's message dialog (MessageDialogRunnable).
 */
final class MessageCloseListener implements DialogInterface.OnClickListener {
	MessageCloseListener(MessageDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
