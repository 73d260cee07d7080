package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CommodityDetailPageView;

/**
 * Shows the progress dialog again and restarts loading on a new thread, away from the UI thread.
 */
final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;

    ErrorDialogRetryListener(ErrorDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        (CommodityDetailPageView.getProgressDialog(this.parent.owner.pageView)).show();
        (new Thread(CommodityDetailPageView.getRetryRunnable(this.parent.owner.pageView))).start();
    }
}
