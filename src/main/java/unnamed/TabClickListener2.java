/*
 * On click, switches the detail page to tab 0 through its setTab method, using the page reference
 * given at construction.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class TabClickListener2 implements View.OnClickListener {
    public TabClickListener2(WeShopDetailPageView detailPage) {
        this.detailPage = detailPage;
    }

    public final void onClick(View view) {
        this.detailPage.setTab(0);
    }

    private WeShopDetailPageView detailPage;
}
