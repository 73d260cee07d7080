/*
 * Runnable wrapper that calls WeShopShopHomeView.refresh on the stored home view whenever a
 * handler or thread runs it.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class HomeRefreshTask implements Runnable {
    private WeShopShopHomeView homeView;

    public HomeRefreshTask(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(homeView);
    }
}
