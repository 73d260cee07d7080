package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * Reloads the detail page with its own context.
 */
public final class DetailUpdateCallback implements EmptyCallback {
    
    /** The detail view. */
    private WeiboDetailPageView detailView;

    /**
     * The Constructor.
     *
     * @param weiboDetailPageView the weibo detail page view
     */
    public DetailUpdateCallback(WeiboDetailPageView weiboDetailPageView) {
        this.detailView = weiboDetailPageView;
    }

    @Override
    public void onReturn() {
        // Reloads with the context read when onEmpty fires. No state is kept here apart from the
        // view.
        WeiboDetailPageView.reloadPage(detailView, WeiboDetailPageView.getActivity(detailView));
    }

}
