/*
 * Asks ApiClient to unfollow the shop identified by shopInfo.shop.shopId and, on success, posts
 * UnfollowResultTask to the view's handler. An unsuccessful response or an exception leaves the
 * view untouched.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class UnfollowRequestTask implements Runnable {
    final WeShopPersonalCenterView centerView;

    public UnfollowRequestTask(WeShopPersonalCenterView view) {
        centerView = view;
    }

    @Override
    public final void run() {
        try {
            UnfollowResponse response = ApiClient.unfollowShop(WeShopPersonalCenterView.getActivity(centerView), WeShopPersonalCenterView.getShopInfo(centerView).shop.shopId);
            if (response.status.success) {
                WeShopPersonalCenterView.getHandler(centerView).post(new UnfollowResultTask(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
