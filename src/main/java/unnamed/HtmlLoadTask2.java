/*
 * Fetches the detail page for the view on the calling thread, stores the response on the view, and
 * then either renders its html or posts its failed status to the view's handler. A run that starts
 * while the view's loading flag is set does nothing. When an exception is thrown, the flag is
 * cleared, the progress dialog is dismissed and LoadErrorDialogRunnable is posted, whose retry
 * button starts the view's html load task again on a new thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * Html加载任务.
 */
public final class HtmlLoadTask2 implements Runnable {

    /** The detail view. */
    final WeiboDetailPageView detailView;

    /**
     * Instantiates a new html load task2.
     *
     * @param weiboDetailPageView the weibo detail page view
     */
    public HtmlLoadTask2(final WeiboDetailPageView weiboDetailPageView) {
        this.detailView = weiboDetailPageView;
    }

    /**
     * 直接读取URL参数，自行完成加载动作，并最后调用渲染页面。
     */
    @Override
    public void run() {
        // The flag is set before the fetch, so a second run that begins while this one is still
        // loading skips everything.
        if (!WeiboDetailPageView.isLoading(detailView)) {
            WeiboDetailPageView.setLoading(detailView, true); // 置加载状态

            ApiClient.log("ZhuiDebug", "StartLoadingHtml");

            try {
                // 加载
                WeiboDetailPageView
                        .setPageData(detailView, ApiClient.fetchDetailPage(
                                WeiboDetailPageView.getActivity(detailView),
                                WeiboDetailPageView.getDetail(detailView).zid,
                                WeiboDetailPageView.getDetail(detailView).actionId, "",
                                WeiboDetailPageView.getDetail(detailView).actionParam, 1, 0, "", "",
                                200, WeiboDetailPageView.getDetail(detailView), true));

                ApiClient.log("ZhuiDebug", "EndLoadingHtml");

                // 处理错误
                if (!WeiboDetailPageView.getPageData(detailView).status.success) {
                    // A failed status goes to the handler as HtmlLoadResultRunnable, so showResult
                    // runs on the handler's thread rather than on this one.
                    AddressApiResult error = WeiboDetailPageView.getPageData(detailView).status;
                    WeiboDetailPageView.getHandler(detailView).post(
                            new HtmlLoadResultRunnable(this, error));
                } else {
                    // 渲染页面
                    WeiboDetailPageView.renderHtml(detailView, WeiboDetailPageView.getActivity(detailView),
                            WeiboDetailPageView.getPageData(detailView).content.html);

                    // The flag is cleared and the dialog dismissed only after rendering has
                    // finished.
                    WeiboDetailPageView.setLoading(detailView, false);
                    WeiboDetailPageView.getProgressDialog(detailView).dismiss();
                }
            } catch (Exception e) {
                // This catches exceptions from the fetch, from rendering, and from reading a
                // missing status or content. Clearing the flag here lets the retry pass the check
                // at the top.
                e.printStackTrace();
                WeiboDetailPageView.setLoading(detailView, false);
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();

                // 显示对话框
                WeiboDetailPageView.getHandler(detailView).post(new LoadErrorDialogRunnable(this, e));
            }
        }
    }
}
