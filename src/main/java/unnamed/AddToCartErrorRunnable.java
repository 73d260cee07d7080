/*
 * Shows a short toast on the detail page's activity when an add-to-cart attempt threw;
 * AddToCartTask posts it through the page's handler.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    AddToCartErrorRunnable(AddToCartTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        // Falls back to the R.string.wrong text when the exception carries no message, since
        // getMessage may return null.
        Toast toast = Toast.makeText(WeShopDetailPageView.getActivity(this.task.owner.detailPage), this.error.getMessage() != null ? this.error.getMessage() : WeShopDetailPageView.getActivity(this.task.owner.detailPage).getString(R.string.wrong), Toast.LENGTH_SHORT);
        toast.show();
    }
    private AddToCartTask task;
    private Exception error;
}
