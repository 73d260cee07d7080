/*
 * Updates the cart when activities started from it return. Request 60123 calls reloadCart only
 * with result code 10009. Request 60234 acts only if select-all is on: it clears that flag, calls
 * reloadCart and sets the select-all icon back to unchecked.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCartView;

public final class ShopCartResultHandler implements ActivityResultListener {
    private WeShopCartView shopCartView;

    public ShopCartResultHandler(WeShopCartView shopCartView) {
        this.shopCartView = shopCartView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        if ((requestCode == 60123) && (resultCode == 10009))
            WeShopCartView.reloadCart(shopCartView);
        if (requestCode == 60234)
            if (WeShopCartView.isAllSelected(shopCartView)) {
                WeShopCartView.setAllSelected(shopCartView, false);
                WeShopCartView.reloadCart(shopCartView);
                WeShopCartView.getCheckAllIcon(shopCartView).setImageDrawable(WeShopCartView.getActivity(shopCartView).getResources().getDrawable(R.drawable.icon_unchecked));
            }
    }
}
