package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * The Class HtmlLoadResultRunnable.
 */
final class HtmlLoadResultRunnable implements Runnable {
    
    /** The load task. */
    private HtmlLoadTask2 loadTask;
    
    /** The result. */
    private AddressApiResult result;

    /**
     * Instantiates a new html load result runnable.
     *
     * @param task the task
     * @param addressApiResult the address api result
     */
    HtmlLoadResultRunnable(final HtmlLoadTask2 task,
            final AddressApiResult addressApiResult) {
        this.loadTask = task;
        this.result = addressApiResult;
    }

    /**
     * 运行.
     */
    @Override
    public void run() {
        // Posted by HtmlLoadTask2 when the response status is unsuccessful. It shows the status
        // captured at posting time, so later loads do not change it.
        loadTask.detailView.showResult(WeiboDetailPageView.getActivity(loadTask.detailView), result);
    }

}
