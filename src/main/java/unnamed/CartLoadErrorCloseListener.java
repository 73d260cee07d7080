package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the dialog that shows a failed cart reload.
 */
final class CartLoadErrorCloseListener implements DialogInterface.OnClickListener {
    CartLoadErrorCloseListener(ShopCartLoadTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
