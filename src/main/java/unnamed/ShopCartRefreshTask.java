/*
 * Shows the loaded cart result on the cart view. An empty or missing shop list switches to the
 * empty-state view; otherwise the shops are flattened into one row list and bound to the goods
 * list through a new ShopCartAdapter.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCartView;

public final class ShopCartRefreshTask implements Runnable {
    private WeShopCartView shopCartView;

    public ShopCartRefreshTask(WeShopCartView shopCartView) {
        this.shopCartView = shopCartView;
    }

    @Override
    public final void run() {
        // The empty state needs a successful result with no shops or a null shop list; in that
        // case the header, footer and goods list are hidden.
        if (((WeShopCartView.getCartResult(shopCartView).status.success)
                && (WeShopCartView.getCartResult(shopCartView).shops.size() == 0))
                || (WeShopCartView.getCartResult(shopCartView).shops == null)) {
            shopCartView.findViewById(R.id.isEmpty)
                    .setVisibility(View.VISIBLE);
            shopCartView.findViewById(R.id.headerLayout)
                    .setVisibility(View.GONE);
            shopCartView.findViewById(R.id.footerLayout)
                    .setVisibility(View.GONE);
            shopCartView.findViewById(R.id.lvGoods)
                    .setVisibility(View.GONE);

        } else {
            ArrayList<CartShop> carts = WeShopCartView.getCartResult(shopCartView).shops;
            WeShopCartView.setCartItems(shopCartView, new ArrayList<CartItem2>());
            for (int i = 0; i < carts.size(); i++) {
                // Each shop first adds a row holding only its id, name and stock, then its own
                // items, so two shops with 2 and 3 items give 7 rows.
                CartItem2 cartItem = new CartItem2();
                cartItem.shopId = carts.get(i).shopId;
                cartItem.shopName = carts.get(i).shopName;
                cartItem.stock = carts.get(i).stock;
                WeShopCartView.getCartItems(shopCartView).add(cartItem);
                for (int j = 0; j < carts.get(i).items.size(); j++) {
                    WeShopCartView.getCartItems(shopCartView).add(
                            carts.get(i).items.get(j));
                }
            }
            // The total label is reset to 0.00 whenever the list is rebuilt, and the new adapter
            // also resets the checked map.
            WeShopCartView.getTotalView(shopCartView).setText("0.00");
            WeShopCartView.setCartAdapter(new ShopCartAdapter(shopCartView, WeShopCartView
                    .getActivity(shopCartView), WeShopCartView.getCartItems(shopCartView)));
            WeShopCartView.getGoodsListView(shopCartView).setAdapter(WeShopCartView.getAdapter());
        }

    }
}
