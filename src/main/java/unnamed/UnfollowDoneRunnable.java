/*
 * Runs on the detail view's handler after UnfollowTask succeeds. It shows the unfollowing_ok
 * toast, switches the button to the shopaddfollow label and marks the cached shop as not followed.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class UnfollowDoneRunnable implements Runnable {
    private UnfollowTask task;
    private UnfollowResponse result;
    UnfollowDoneRunnable(UnfollowTask unfollowTask, UnfollowResponse unfollowResponse) {
        this.task = unfollowTask;
        this.result = unfollowResponse;
    }

    @Override
    public final void run() {
        Toast.makeText(task.detailView.getContext(), WeShopDetailPageView.getActivity(this.task.detailView).getResources().getString(R.string.unfollowing_ok), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getFollowButton(this.task.detailView).setText(R.string.shopaddfollow);
        WeShopDetailPageView.getItemData(this.task.detailView).shop.followed = false;
        // A response without a follow record leaves the stored record, and its followId, in place.
        if(this.result.followRecord != null) {
            WeShopDetailPageView.getItemData(this.task.detailView).detail.followRecord = this.result.followRecord;
        }

    }
}
