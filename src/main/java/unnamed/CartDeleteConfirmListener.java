package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The confirm button of the cart delete prompt: sends the delete on a worker thread.
 */
final class CartDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CartDeleteClickListener delete;
    /** The delete label that was tapped. */
    final View view;

    CartDeleteConfirmListener(CartDeleteClickListener delete, View view) {
        this.delete = delete;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new Thread(new CartDeleteRequestRunnable(this)).start();
    }
}
