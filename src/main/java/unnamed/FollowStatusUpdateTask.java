/*
 * Redraws the follow button, follow icon and follower count from the shopInfo that
 * FollowStatusFetcher stored.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class FollowStatusUpdateTask implements Runnable {
    private FollowStatusFetcher task;

    FollowStatusUpdateTask(FollowStatusFetcher task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // A followed shop shows the shopremovefollow text and starts the follow animation on the
        // icon. Otherwise the button reads the following string with TA appended, and no animation
        // starts.
        if (WeShopPersonalCenterView.getShopInfo(this.task.owner.view).followed) {
            WeShopPersonalCenterView.getFollowButton(this.task.owner.view).setText(WeShopPersonalCenterView.getActivity(this.task.owner.view).getResources().getString(R.string.shopremovefollow));
            WeShopPersonalCenterView.getFollowIcon(this.task.owner.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.task.owner.view));
        } else {
            WeShopPersonalCenterView.getFollowButton(this.task.owner.view).setText(WeShopPersonalCenterView.getActivity(this.task.owner.view).getResources().getString(R.string.following) + "TA");
        }
        // The count text is the followers string, a space and the number, so 12 followers show as
        // that string followed by 12.
        WeShopPersonalCenterView.getFollowerCountView(this.task.owner.view).setText(WeShopPersonalCenterView.getActivity(this.task.owner.view).getResources().getString(R.string.followers) + " " + WeShopPersonalCenterView.getShopInfo(this.task.owner.view).followerCount);
    }
}
