/*
 * Click handler that passes the item detail's actionItem to ActionDispatcher, but only when
 * DisplayUtil reports a network connection. When offline the click does nothing and shows no
 * message.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class NetworkCheckedLinkListener implements View.OnClickListener {

    private WeShopDetailPageView detailView;
    public NetworkCheckedLinkListener(WeShopDetailPageView weShopDetailPageView1) {
        this.detailView = weShopDetailPageView1;
    }

    @Override
    public final void onClick(View v) {
        if(DisplayUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.detailView))) {
            ActionDispatcher.runAction(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getItemData(this.detailView).detail.actionItem, null);
        }
    }
}
