package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.MyWebChromeClient;

/**
 * Close button of a page's JavaScript alert in the inner browser and the web mode: only
 * dismisses the dialog.
 */
final class AlertCloseListener implements DialogInterface.OnClickListener {
	AlertCloseListener(MyWebChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
