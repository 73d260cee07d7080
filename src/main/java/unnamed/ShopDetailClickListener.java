/*
 * Click handler that opens the shop page by dispatching a new ActionItem of type 200010. Its
 * parameter is "&shopId=" followed by the detail's shopId, and no other ActionItem fields are set.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ShopDetailClickListener implements View.OnClickListener {

    private WeShopDetailPageView detailView ;
    public ShopDetailClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 200010;
        item.actionParam = "&shopId=" + WeShopDetailPageView.getItemData(this.detailView).detail.shopId;
        ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailView), item, null);
    }
}
