/*
 * Close button of the detail page's load-error dialog: it finishes the page's activity, which it
 * reaches through ErrorDialogRunnable's owning LoadHtmlRunnable and its page view.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CommodityDetailPageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;

    ErrorDialogExitListener(ErrorDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.parent.owner.pageView).finish();
    }
}
