package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * Restarts the html loading when "retry" is chosen in the error dialog.
 */
final class ErrorRetryListener4 implements
        DialogInterface.OnClickListener {
    
    /** The error task. */
    private LoadErrorDialogRunnable errorTask;

    /**
     * Instantiates a new error retry listener4.
     *
     * @param task the task
     */
    ErrorRetryListener4(final LoadErrorDialogRunnable task) {
        this.errorTask = task;
    }

    /**
     * 重试.
     *
     * @param dialog the dialog
     * @param recount the recount
     */
    @Override
    public void onClick(final DialogInterface dialog, final int recount) {
        // 只需要新建线程就是了
        new Thread(WeiboDetailPageView.getHtmlLoadTask(errorTask.loadTask.detailView)).start();
        // Shown again because the exception path dismissed it before the error dialog appeared.
        // Each retry starts a new thread rather than reusing one.
        WeiboDetailPageView.getProgressDialog(errorTask.loadTask.detailView).show();
    }

}
