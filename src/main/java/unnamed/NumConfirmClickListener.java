/*
 * Confirm button of the quantity dialog. It closes and discards the dialog, checks the edited
 * count against the item's stock and a minimum of one, and starts a background request when the
 * count is valid.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import yxad.com.client2779769.view.WeShopCartView;

final class NumConfirmClickListener implements View.OnClickListener {
    final ShopCartNumClickListener clickHandler;

    NumConfirmClickListener(ShopCartNumClickListener shopCartNumClickListener) {
        this.clickHandler = shopCartNumClickListener;
    }

    @Override
    public final void onClick(View view) {
        WeShopCartView.getNumDialog(clickHandler.adapter.shopCartView).dismiss();
        // Nulling the stored dialog makes the next quantity tap build a fresh one.
        WeShopCartView.setNumDialog(clickHandler.adapter.shopCartView, (Dialog) null);
        // Example: with stock 5, an edit number of 6 shows the stock toast, 0 shows the minimum
        // warning, and 3 starts NumEditRequestTask.
        if (WeShopCartView.getEditNum(clickHandler.adapter.shopCartView) > clickHandler.adapter.items.get(WeShopCartView.getEditPosition(clickHandler.adapter.shopCartView)).stock) {
            Toast.makeText(clickHandler.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        } else if (WeShopCartView.getEditNum(clickHandler.adapter.shopCartView) <= 0) {
            Toast.makeText(clickHandler.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new NumEditRequestTask(this)).start();
        }
    }
}
