/*
 * Run on the UI thread by LoadHtmlRunnable when the fetched detail data reports no success; it
 * shows that result on the detail page view with its activity.
 */
package unnamed;

import yxad.com.client2779769.view.CommodityDetailPageView;

final class ShowResultRunnable2 implements Runnable {

    private LoadHtmlRunnable owner;
    private AddressApiResult result;

    ShowResultRunnable2(LoadHtmlRunnable owner, AddressApiResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        this.owner.pageView.showResult(CommodityDetailPageView.getActivity(this.owner.pageView), this.result);
    }
}
