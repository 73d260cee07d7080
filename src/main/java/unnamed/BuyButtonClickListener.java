/*
 * Click handler for the detail page's buy button: it passes the page view's buy item and the
 * owner's activity to ActionDispatcher.runAction, with no third argument.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CommodityDetailPageView;

final class BuyButtonClickListener implements View.OnClickListener {

    private DetailBindRunnable owner;

    BuyButtonClickListener(DetailBindRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        ActionDispatcher.runAction(this.owner.activity, CommodityDetailPageView.getBuyItem(this.owner.view), null);
    }
}
