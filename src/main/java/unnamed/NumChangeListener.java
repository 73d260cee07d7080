/*
 * Runs on each change of the quantity picker. It stores the new count as the cart view's edit
 * number and shows a stock toast when the count exceeds the stock of the item at the edit
 * position.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.WeShopCartView;

final class NumChangeListener implements PriceListener {
    private ShopCartNumClickListener clickHandler;

    NumChangeListener(ShopCartNumClickListener shopCartNumClickListener) {
        this.clickHandler = shopCartNumClickListener;
    }

    @Override
    public final void onChange(int count) {
        WeShopCartView.setEditNum(clickHandler.adapter.shopCartView, count);
        if (count > clickHandler.adapter.items.get(WeShopCartView.getEditPosition(clickHandler.adapter.shopCartView)).stock) {
            Toast.makeText(clickHandler.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
