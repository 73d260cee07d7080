/*
 * Updates the local follow state after a successful unfollow, without refetching shop info.
 */
package unnamed;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopPersonalCenterView;

final class UnfollowResultTask implements Runnable {
    private UnfollowRequestTask owner;
    private UnfollowResponse result;

    UnfollowResultTask(UnfollowRequestTask owner, UnfollowResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getShopInfo(owner.centerView).followed = false;
        // The count is decremented before it is shown, so 12 becomes 11 in both shopInfo and the
        // displayed text.
        WeShopPersonalCenterView.getFollowerCountView(owner.centerView).setText(WeShopPersonalCenterView.getActivity(owner.centerView).getResources().getString(R.string.followers) + " " + --WeShopPersonalCenterView.getShopInfo(owner.centerView).followerCount);
        // The button gets the same not-followed text that FollowStatusUpdateTask uses.
        WeShopPersonalCenterView.getFollowButton(owner.centerView).setText(WeShopPersonalCenterView.getActivity(owner.centerView).getResources().getString(R.string.following) + "TA");
        // followData is replaced only when the response carries a follow record.
        if (result.followRecord != null) {
            WeShopPersonalCenterView.getShopInfo(owner.centerView).followData = result.followRecord;
        }
    }
}
