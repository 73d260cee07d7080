/*
 * Refetches page 1 of the shop's dynamics only to take the shopInfo it carries. It stores that
 * shopInfo in the view from the calling thread, then posts FollowStatusUpdateTask to redraw the
 * follow widgets.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class FollowStatusFetcher implements Runnable {
    final LoginResultListener owner;

    FollowStatusFetcher(LoginResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            DynamicListResponse response = ApiClient.getShopDynamics(WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getShopInfo(owner.view).shopId, 1, 20);
            // On an unsuccessful response or an exception nothing is posted, and the old shopInfo
            // stays.
            if (response.status.success) {
                WeShopPersonalCenterView.setShopInfo(this.owner.view, response.shopInfo);
                WeShopPersonalCenterView.getHandler(this.owner.view).post(new FollowStatusUpdateTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
