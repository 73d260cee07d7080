/*
 * Asks the user to confirm removing one cart entry before anything is deleted. Confirming hands
 * the clicked view to a confirm listener, and cancelling goes to a cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class CartDeleteClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final CartItem2 item;
    /**
     * Row index of the entry in the adapter's list; the removal step later uses it to drop that
     * row.
     */
    final int position;

    CartDeleteClickListener(ShopCartAdapter adapter, CartItem2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so the user must pick one of the
     * two buttons.
     */
    @Override
    public final void onClick(View view) {
        (new AlertDialog.Builder(this.adapter.activity)).setTitle(this.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.prompt)).setMessage(this.adapter.activity.getResources().getString(yxad.com.client2779769.R.string.warnstring14)).setPositiveButton("确认", new CartDeleteConfirmListener(this, view)).setNegativeButton("取消", new CartDeleteCancelListener(this)).setCancelable(false).show();
    }
}
