/*
 * Background job that sends a follow request in one of two modes, chosen by the constructor used.
 * With a detail view it sends the followId from the item data and, on success, posts
 * FollowDoneRunnable to that view's handler. With a FavFollowClickListener owner it sends the
 * row's first action sourceId and posts FollowSuccessTask to the list view's handler. Failures
 * post nothing.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class FollowTask implements Runnable {

    final WeShopDetailPageView detailView;
    /** Set instead of detailView for the follow button of a follow list row. */
    final FavFollowClickListener owner;
    public FollowTask(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
        this.owner = null;
    }

    FollowTask(FavFollowClickListener owner) {
        this.detailView = null;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each constructor sets exactly one of owner and detailView, so a non-null owner selects
        // the list-row mode.
        if (this.owner != null) {
            runForRow();
            return;
        }
        try {
            // Runs off the UI thread, and any exception from the call or from the data chain ends
            // in the catch below with only a printed trace.
            UnfollowResponse response = ApiClient.follow(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getItemData(this.detailView).detail.followRecord.followId);
            if(response.status.success) {
                WeShopDetailPageView.getHandler(this.detailView).post(new FollowDoneRunnable(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** The follow list row: the row's first action names whom (its SourceID). */
    private void runForRow() {
        try {
            UnfollowResponse response = ApiClient.follow(this.owner.adapter.activity, this.owner.data.actions.get(0).sourceId);
            if (response.status.success) {
                this.owner.adapter.listView.handler.post(new FollowSuccessTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
