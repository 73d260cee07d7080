package unnamed;

import android.content.DialogInterface;

/**
 * Close button of a page's JavaScript alert: only dismisses the dialog.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	JsAlertCloseListener(ContentChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
