/*
 * On click, passes the action stored in the page's item data to ActionDispatcher.runAction with
 * the page activity, so the item data decides what the click does.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ItemDetailClickListener implements View.OnClickListener {
    public ItemDetailClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailPage), WeShopDetailPageView.getItemData(this.detailPage).action, null);
    }

    private WeShopDetailPageView detailPage;
}
