package unnamed;

import android.content.DialogInterface;

/** Closes a page's JavaScript alert; the script was answered when it opened. */
final class JsAlertCloseClickListener implements DialogInterface.OnClickListener {
	private FileChooserChromeClient2 owner;

	JsAlertCloseClickListener(FileChooserChromeClient2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
