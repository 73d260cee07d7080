/*
 * The close button of the load-error dialog finishes the activity that hosts the list view reached
 * through the dialog task.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListView;

final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask2 dialog;

	ErrorCancelListener(ErrorDialogTask2 dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		CListView.getActivity(this.dialog.host.view).finish();
	}
}
