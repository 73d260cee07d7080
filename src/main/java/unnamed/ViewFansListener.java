/*
 * Click handler that dispatches a new ActionItem of type 200009 with "&hpUid=" followed by the
 * detail's sellerUid. ViewUserHomeListener builds the same action.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ViewFansListener implements View.OnClickListener {

    private WeShopDetailPageView detailView;
    public ViewFansListener(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        item.actionParam = "&hpUid=" + WeShopDetailPageView.getItemData(this.detailView).detail.sellerUid;
        ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailView), item, null);
    }
}
