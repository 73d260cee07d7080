/*
 * Shows a dialog with the exception's message when loading fails. Retry is handled by
 * ErrorRetryListener3, and close by ErrorCancelListener, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListView;

final class ErrorDialogTask2 implements Runnable {
	private Exception error;
	/**
	 * Left package-visible so the two button listeners can reach the list view through it.
	 */
	final LoadRunnable host;

	ErrorDialogTask2(LoadRunnable host, Exception error) {
		this.host = host;
		this.error = error;
	}

	public final void run() {
		// Any exception while building or showing the dialog is caught and dropped, so no dialog
		// appears.
		try {
			AlertDialog alertDialog = new AlertDialog.Builder(CListView.getActivity(this.host.view)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener3(this)).setNegativeButton(R.string.close, new ErrorCancelListener(this)).show();
		}
		catch (Exception e) {
		}
	}
}
