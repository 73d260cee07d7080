/*
 * Shows the WebView error description as a long toast, prefixed with the wrong string;
 * AppWebViewClient posts it to the activity's handler.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;

final class ErrorToastRunnable implements Runnable {
	private AppWebViewClient client;
	private String message;

	ErrorToastRunnable(AppWebViewClient client2, String message2) {
		client = client2;
		message = message2;
	}

	public final void run() {
		Toast.makeText(client.setup.task.act, client.setup.task.act.getString(R.string.wrong) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
