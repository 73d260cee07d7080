/*
 * On click, starts a MyOrderTask for the page's activity with action type 232 and the parameter
 * FilterType=3, passing 1 as the third argument; exceptions reach the caller.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class FilterClickListener implements View.OnClickListener {
    public FilterClickListener(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionType = 232;
        action.actionParam = "FilterType=3";
        (new MyOrderTask(WeShopDetailPageView.getActivity(this.detailPage), action, 1, null, null, null)).execute();
    }
    private WeShopDetailPageView detailPage;
}
