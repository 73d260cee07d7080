/*
 * Dismisses the dialog whichever button is pressed. The CListView given to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(CListView view) {
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
