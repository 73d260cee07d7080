/*
 * Closes the dialog when any button is pressed. The view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopCommentListView;

public final class DismissDialogListener implements
		DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopCommentListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
