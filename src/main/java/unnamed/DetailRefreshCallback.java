package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * Hands the current page data of the detail view back to its activity.
 */
public final class DetailRefreshCallback implements ActionListener {
    
    /** The detail view. */
    private WeiboDetailPageView detailView;

    /**
     * Instantiates a new detail refresh callback.
     *
     * @param weiboDetailPageView the weibo detail page view
     */
    public DetailRefreshCallback(final WeiboDetailPageView weiboDetailPageView) {
        this.detailView = weiboDetailPageView;
    }

    @Override
    public void onResume() {
        // Reads the page data when the action fires, not at construction, so the latest load
        // result is handed to the activity.
        WeiboDetailPageView.getActivity(detailView).showHtmlInfo(WeiboDetailPageView.getPageData(detailView));
    }

}
