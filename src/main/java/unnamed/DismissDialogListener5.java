/*
 * Closes the dialog whose button was clicked; the view passed to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class DismissDialogListener5 implements DialogInterface.OnClickListener {

    public DismissDialogListener5(WeShopOrderSubmitView view) {
	}

	@Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
