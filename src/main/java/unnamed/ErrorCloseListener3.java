package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * Closes the page when the error dialog is dismissed with "close".
 */
final class ErrorCloseListener3 implements
        DialogInterface.OnClickListener {
    
    /** The error task. */
    private LoadErrorDialogRunnable errorTask;

    /**
     * Instantiates a new error close listener3.
     *
     * @param task the task
     */
    ErrorCloseListener3(final LoadErrorDialogRunnable task) {
        this.errorTask = task;
    }

    /**
     * 关闭错误对话框.
     *
     * @param dialog the dialog
     * @param i the i
     */
    @Override
    public void onClick(final DialogInterface dialog, final int i) {
        // Choosing close finishes the whole hosting activity, not only the dialog, because this
        // dialog appears only after the load threw.
        WeiboDetailPageView.getActivity(errorTask.loadTask.detailView)
                .finish();
    }
}
