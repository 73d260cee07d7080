/*
 * Dialog button handler that only dismisses the dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopCartView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopCartView shopCartView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
