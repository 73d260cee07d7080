package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Calls unfollow and posts only a successful result. Unsuccessful responses are dropped, and
 * exceptions are only printed.
 */
public final class UnfollowTask implements Runnable {

    final WeShopDetailPageView detailView;
    public UnfollowTask(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
    }

    @Override
    public final void run() {
        try {
            // Uses the followId from the detail's current followRecord.
            UnfollowResponse response = ApiClient.unfollow(this.detailView.getContext(), WeShopDetailPageView.getPageData(this.detailView).detail.followRecord.followId);
            if(response.status.success) {
                WeShopDetailPageView.getHandler(this.detailView).post(new UnfollowDoneRunnable(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
