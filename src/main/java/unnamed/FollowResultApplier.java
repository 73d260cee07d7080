/*
 * Runs after FollowTask2 gets a successful response. It marks the shop followed, updates the
 * follower count and button text, and keeps the returned follow id when one is given.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class FollowResultApplier implements Runnable {

    FollowResultApplier(FollowTask2 s, UnfollowResponse ufresponse) {
        task = s;
        result = ufresponse;
    }

    private FollowTask2 task;
    private UnfollowResponse result;
    
    @Override public void run() {
        WeShopPersonalCenterView.getShopInfo(task.view).followed = true;
        // The pre-increment updates the stored count before it is shown, so 41 becomes 42 in both
        // places.
        WeShopPersonalCenterView.getFollowerCountView(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.followers) + " " + ++WeShopPersonalCenterView.getShopInfo(task.view).followerCount);
        WeShopPersonalCenterView.getFollowButton(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.shopremovefollow));
        if (result.followId != null)
            WeShopPersonalCenterView.getShopInfo(task.view).followId = result.followId;
    }
}
