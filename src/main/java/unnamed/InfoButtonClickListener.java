/*
 * Click handler for the detail page's shop info block: it passes the page view's info item and the
 * owner's activity to ActionDispatcher.runAction, with no third argument.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CommodityDetailPageView;

final class InfoButtonClickListener implements View.OnClickListener {

    private DetailBindRunnable owner;

    InfoButtonClickListener(DetailBindRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        ActionDispatcher.runAction(this.owner.activity, CommodityDetailPageView.getInfoItem(this.owner.view), null);
    }
}
