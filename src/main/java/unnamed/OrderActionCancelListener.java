package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the order action confirmation: closes the dialog and runs nothing.
 */
final class OrderActionCancelListener implements DialogInterface.OnClickListener {

	/** The click listener argument is not stored. */
	OrderActionCancelListener(OrderActionClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
