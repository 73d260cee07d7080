/*
 * Shows the status message from the server as a short toast when an add-to-cart response reports
 * failure; AddToCartTask posts it through the page's handler.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class AddToCartFailRunnable implements Runnable {
    AddToCartFailRunnable(AddToCartTask task, DeleteResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(this.task.owner.detailPage), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
    private AddToCartTask task;
    private DeleteResponse result;
}
