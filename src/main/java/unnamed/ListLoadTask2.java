/*
 * Requests one page of comments for the detail view, choosing the request parameter by the view's
 * display mode, and stores the response on the view. A failed status is posted to the handler as
 * ListLoadResultRunnable. On success it posts ListUpdateRunnable2, which merges the items into an
 * adapter and dismisses the progress dialog itself.
 */
package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * List加载任务.
 */
public final class ListLoadTask2 implements Runnable {

    /** The detail view. */
    final WeiboDetailPageView detailView;

    /**
     * Instantiates a new list load task2.
     *
     * @param weiboDetailPageView the weibo detail page view
     */
    public ListLoadTask2(final WeiboDetailPageView weiboDetailPageView) {
        this.detailView = weiboDetailPageView;
    }

    /**
     * 运行.
     */
    @Override
    public void run() {
        try {
            // Mode 1 sends list parameter A and mode 2 sends parameter B. Any other mode stores
            // nothing, so the check below reads whatever list result the view already held.
            switch (WeiboDetailPageView.getDisplayMode(detailView)) {
            case 1:
                WeiboDetailPageView.setListResult(detailView, ApiClient.requestList(
                        WeiboDetailPageView.getActivity(detailView),
                        WeiboDetailPageView.getListUrl(detailView),
                        WeiboDetailPageView.getListParamA(detailView), false));
                break;
            case 2:
                WeiboDetailPageView.setListResult(detailView, ApiClient.requestList(
                        WeiboDetailPageView.getActivity(detailView),
                        WeiboDetailPageView.getListUrl(detailView),
                        WeiboDetailPageView.getListParamB(detailView), false));
                break;
            default:
            }

            // 处理错误
            if (!WeiboDetailPageView.getListResult(detailView).status.success) {
                final AddressApiResult error = 
                        WeiboDetailPageView.getListResult(detailView).status;
                WeiboDetailPageView.getHandler(detailView).post(
                        new ListLoadResultRunnable(this, error));

                // This branch dismisses the dialog at once because no update runnable follows.
                WeiboDetailPageView.getProgressDialog(detailView).dismiss();
            } else {
                WeiboDetailPageView.getHandler(detailView).post(
                        new ListUpdateRunnable2(this));
            }
        } catch (Exception e) {
            // An exception only prints and dismisses the dialog. Unlike the html load, it posts no
            // error dialog.
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(detailView).dismiss();
        }
    }
}
