/*
 * Loads a detail page's data from the API and routes the outcome. Data with success goes to setUI
 * and closes the progress dialog. Data without success goes to ShowResultRunnable2. An exception
 * clears the loading flag, closes the dialog and opens ErrorDialogRunnable. The loading flag on
 * the page view makes a second run do nothing while it is set.
 */
package unnamed;

import yxad.com.client2779769.view.CommodityDetailPageView;

public final class LoadHtmlRunnable implements Runnable {

    final CommodityDetailPageView pageView;

    public LoadHtmlRunnable(CommodityDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        if (!CommodityDetailPageView.isLoading(this.pageView)) {
            // The flag is set before fetching. Both data paths leave it set, and only the
            // exception path clears it.
            CommodityDetailPageView.setLoading(this.pageView, true);
            ApiClient.log("DevDebug", "StartLoadingHtml");

            try {
                // The item's zid, action id and action parameter are sent with fixed values for
                // the other arguments; the result replaces the view's page data.
                CommodityDetailPageView.setPageData(this.pageView, ApiClient.fetchPageData(CommodityDetailPageView.getActivity(this.pageView), CommodityDetailPageView.getItemInfo(this.pageView).zid, CommodityDetailPageView.getItemInfo(this.pageView).actionId, "", CommodityDetailPageView.getItemInfo(this.pageView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getItemInfo(this.pageView), true));
                ApiClient.log("DevDebug", "EndLoadingHtml");
                // A result without success is shown on the UI thread, not from this thread (through
                // the activity: a View.post while the view is being attached can be lost).
                if (!CommodityDetailPageView.getPageData(this.pageView).detail.success) {
                    AddressApiResult result = CommodityDetailPageView.getPageData(this.pageView).status;
                    CommodityDetailPageView.getActivity(this.pageView).runOnUiThread(new ShowResultRunnable2(this, result));
                } else {
                    this.pageView.setUI(CommodityDetailPageView.getActivity(this.pageView), CommodityDetailPageView.getPageData(this.pageView).headInfo.note);
                    CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
                }
            } catch (Exception e) {
                CommodityDetailPageView.setLoading(this.pageView, false);
                CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
                // The dialog's retry and close listeners reach the page view back through this
                // runnable.
                CommodityDetailPageView.getActivity(this.pageView).runOnUiThread(new ErrorDialogRunnable(this, e));
            }

        }
    }
}
