/*
 * Runs on the detail view's handler after FollowTask's follow call succeeds. It shows the
 * following_ok toast, switches the button to the shopremovefollow label and marks the cached shop
 * as followed.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class FollowDoneRunnable implements Runnable {
    private FollowTask task;
    private UnfollowResponse result;
    FollowDoneRunnable(FollowTask followTask, UnfollowResponse unfollowResponse) {
        this.task = followTask;
        this.result = unfollowResponse;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.detailView), WeShopDetailPageView.getActivity(this.task.detailView).getResources().getString(R.string.following_ok), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFollowButton(this.task.detailView).setText(R.string.shopremovefollow);
        WeShopDetailPageView.getItemData(this.task.detailView).shop.followed = true;
        // A response without a follow record leaves the stored record, and so its followId, in
        // place for later follow or unfollow calls.
        if(this.result.followRecord != null) {
          WeShopDetailPageView.getItemData(this.task.detailView).detail.followRecord = this.result.followRecord;
        }

    }
}
