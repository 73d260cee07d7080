/*
 * A dialog button listener that only dismisses the dialog; it does not keep the detail page passed
 * to its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public DismissDialogListener3(WeShopDetailPageView detailPage) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
