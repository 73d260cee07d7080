package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of an install prompt (wallet app or card payment plug-in): closes it, nothing
 * is installed and the order stays unpaid.
 */
final class InstallCancelListener implements DialogInterface.OnClickListener {
	InstallCancelListener(Object owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
