package unnamed;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * 显示结果？
 */
final class ListLoadResultRunnable implements Runnable {
    
    /** The load task. */
    private ListLoadTask2 loadTask;
    
    /** The result. */
    private AddressApiResult result;

    /**
     * Instantiates a new list load result runnable.
     *
     * @param task the task
     * @param addressApiResult the address api result
     */
    ListLoadResultRunnable(final ListLoadTask2 task,
            final AddressApiResult addressApiResult) {
        this.loadTask = task;
        this.result = addressApiResult;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Runs on the view's handler, posted by ListLoadTask2 when the list status is
        // unsuccessful. It shows the status captured when the task posted it.
        loadTask.detailView.showResult(WeiboDetailPageView.getActivity(loadTask.detailView), result);
    }

}
