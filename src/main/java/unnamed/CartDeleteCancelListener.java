package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of the cart delete prompt: closes it and keeps the row.
 */
final class CartDeleteCancelListener implements DialogInterface.OnClickListener {
    CartDeleteCancelListener(CartDeleteClickListener delete) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
