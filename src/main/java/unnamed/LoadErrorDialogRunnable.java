/*
 * Shows an alert with the load exception's message on the handler's thread. The retry button
 * (ErrorRetryListener4) starts the view's html load task on a new thread and shows the progress
 * dialog, and the close button (ErrorCloseListener3) finishes the view's activity.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * 显示错误对话框
 */
final class LoadErrorDialogRunnable implements Runnable {
    
    /** The load task. */
    final HtmlLoadTask2 loadTask;
    
    /** The error. */
    private Exception error;

    /**
     * Instantiates a new load error dialog runnable.
     *
     * @param task the task
     * @param exception the exception
     */
    LoadErrorDialogRunnable(final HtmlLoadTask2 task,
            final Exception exception) {
        this.loadTask = task;
        this.error = exception;
    }

    /**
     * 运行.
     */
    @Override
    public void run() {
        // Any failure while building or showing the dialog is printed and swallowed, so the posted
        // runnable never throws on the handler's thread.
        try {
            // 显示错误对话框
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(loadTask.detailView))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry,
                            new ErrorRetryListener4(this))
                    .setNegativeButton(R.string.close,
                            new ErrorCloseListener3(this)).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
