package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Follows using the followId of the stored unfollowRecord. Unsuccessful responses are dropped, and
 * exceptions are only printed.
 */
public final class FollowTask implements Runnable {

    final WeShopDetailPageView detailView;
    public FollowTask(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
    }

    @Override
    public final void run() {
        try {
            UnfollowResponse response = ApiClient.follow(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getPageData(this.detailView).detail.unfollowRecord.followId);
            if(response.status.success) {
                WeShopDetailPageView.getHandler(this.detailView).post(new FollowDoneRunnable(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
