/*
 * Records which cart row is being edited. On any touch of a row's quantity field it stores that
 * row's position as the edit position and saves its quantity as the current number. It then
 * returns false so that the field's click handler still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.view.WeShopCartView;

final class ShopCartNumTouchListener implements View.OnTouchListener {
    private ShopCartAdapter adapter;
    private int position;

    ShopCartNumTouchListener(ShopCartAdapter shopCartAdapter, int position) {
        this.adapter = shopCartAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        WeShopCartView.setEditPosition(adapter.shopCartView, position);
        WeShopCartView.setCurrentNum(adapter.shopCartView, adapter.items.get(WeShopCartView.getEditPosition(adapter.shopCartView)).quantity);
        return false;
    }
}
