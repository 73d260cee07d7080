/*
 * Shows LoadHtmlRunnable's load-failure dialog on the detail page's activity, with the exception's
 * message, a retry button and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CommodityDetailPageView;

final class ErrorDialogRunnable implements Runnable {

    final LoadHtmlRunnable owner;
    private Exception exception;

    ErrorDialogRunnable(LoadHtmlRunnable owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is only printed, which leaves no
        // dialog on screen.
        try {
            (new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.owner.pageView))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.close, new ErrorDialogExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
