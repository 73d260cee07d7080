/*
 * Sends a follow request for the shop owner's user id on a worker thread and posts
 * FollowResultApplier only when the status is success. A failed status changes nothing, and an
 * exception is only printed.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class FollowTask2 implements Runnable {

    final WeShopPersonalCenterView view;

    public FollowTask2(WeShopPersonalCenterView view) {
        this.view = view;
    }
    @Override
    public final void run() {
        try {
            UnfollowResponse response = ApiClient.followShop(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getShopInfo(view).user.userId);
            if (response.status.success)
                WeShopPersonalCenterView.getHandler(view).post(new FollowResultApplier(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
