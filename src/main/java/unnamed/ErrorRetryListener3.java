/*
 * The retry button of the load-error dialog runs the list view's refresh task again on a new
 * background thread.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListView;

final class ErrorRetryListener3 implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 dialog;

	ErrorRetryListener3(ErrorDialogTask2 dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(CListView.getRefreshTask(this.dialog.host.view)).start();
	}
}
