package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the about dialog.
 */
final class AboutCloseListener implements DialogInterface.OnClickListener {
	AboutCloseListener(AboutClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
