/*
 * Closes the quantity dialog held by the cart view. It then clears the stored reference so the
 * view no longer holds a dismissed dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import yxad.com.client2779769.view.WeShopCartView;

final class CartDialogDismissListener implements View.OnClickListener {
    private ShopCartNumClickListener holder;

    CartDialogDismissListener(ShopCartNumClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        WeShopCartView.getNumDialog(this.holder.adapter.shopCartView).dismiss();
        WeShopCartView.setNumDialog(this.holder.adapter.shopCartView, (Dialog)null);
    }
}
