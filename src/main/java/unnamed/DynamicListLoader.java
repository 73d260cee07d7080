/*
 * Requests one page of 20 shop dynamics for the stored shop id and page number. It then posts the
 * result handling to the center view's handler: DynamicListLoadedTask on success, or
 * LoadFailedDismissTask otherwise, so the loading dialog still closes.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

public final class DynamicListLoader implements Runnable {
    final WeShopPersonalCenterView centerView;

    public DynamicListLoader(WeShopPersonalCenterView view) {
        centerView = view;
    }

    @Override
    public final void run() {
        try {
            // The page requested is whatever the view holds at run time, so it must be set before
            // the loader runs.
            DynamicListResponse response = ApiClient.getShopDynamics(WeShopPersonalCenterView.getActivity(centerView), WeShopPersonalCenterView.getShopInfo(centerView).shopId, WeShopPersonalCenterView.getDynamicPage(centerView), 20);
            // A response without success, like an exception, posts the dismiss task.
            if (response.status.success) {
                WeShopPersonalCenterView.getHandler(centerView).post(new DynamicListLoadedTask(this, response));
            } else {
                WeShopPersonalCenterView.getHandler(centerView).post(new LoadFailedDismissTask(this));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getHandler(centerView).post(new LoadFailedDismissTask(this));
            e.printStackTrace();
        }
    }
}
