/*
 * Runnable that applies the layout params captured at construction to the home view's search box,
 * so a size change can be posted and run later.
 */
package unnamed;

import android.widget.RelativeLayout;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ShopSearchLayoutTask implements Runnable {
    private WeShopShopHomeView homeView;
    private RelativeLayout.LayoutParams params;

    public ShopSearchLayoutTask(WeShopShopHomeView homeView, RelativeLayout.LayoutParams params) {
        this.homeView = homeView;
        this.params = params;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.getSearchEditText(homeView).setLayoutParams(params);
    }
}
