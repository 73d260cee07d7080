/*
 * Runs on the cart view's handler after a delete request fails, and shows the server's status
 * message as an error on the cart view.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCartView;

final class CartDeleteFailureRunnable implements Runnable {
    private CartDeleteRequestRunnable task;
    private DeleteResponse response;

    CartDeleteFailureRunnable(CartDeleteRequestRunnable task, DeleteResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        // The adapter is reached through the request task, then its confirm listener, then the
        // click listener that holds it.
        WeShopCartView.showError(this.task.listener.delete.adapter.shopCartView, this.task.listener.delete.adapter.activity, this.response.status.message);
    }
}
