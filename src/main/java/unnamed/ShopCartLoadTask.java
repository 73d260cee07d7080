package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopCartView;

/**
 * Loads the cart, then shows either the cart or the server's status message in a dialog.
 */
public final class ShopCartLoadTask implements Runnable {
    private WeShopCartView shopCartView;

    public ShopCartLoadTask(WeShopCartView shopCartView) {
        this.shopCartView = shopCartView;
    }

    @Override
    public final void run() {
        try {
            ApiResult refreshCartRequest = ApiClient.getShopCartList(WeShopCartView.getActivity(shopCartView));
            // On success the result is stored before showCartResult runs, so that call can read
            // it.
            if (refreshCartRequest.status.success) {
                WeShopCartView.setCartResult(shopCartView, refreshCartRequest);
                WeShopCartView.showCartResult(shopCartView);
            } else {
                showMessage(refreshCartRequest.status.message);
            }
        } catch (Exception e) {
            // Any exception from the request is printed and reported in a dialog.
            e.printStackTrace();
            showMessage(WeShopCartView.getActivity(shopCartView).getString(R.string.errorstring6));
        }
    }

    /** Shows the message in a dialog on the UI thread, since this task runs on a worker thread. */
    private void showMessage(final String message) {
        WeShopCartView.getHandler(shopCartView).post(new Runnable() {
            public void run() {
                new AlertDialog.Builder(WeShopCartView.getActivity(shopCartView)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message).setNeutralButton(R.string.close, new CartLoadErrorCloseListener(ShopCartLoadTask.this)).show();
            }
        });
    }
}
