/*
 * Sends the delete request for one cart entry and posts the outcome to the cart view's handler.
 * Success posts a removal task and failure posts an error task.
 */
package unnamed;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.view.WeShopCartView;

final class CartDeleteRequestRunnable implements Runnable {
    final CartDeleteConfirmListener listener;

    CartDeleteRequestRunnable(CartDeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // The cart id is turned into text and parsed as a long, so a non-numeric id throws and
            // is caught below before any request is made.
            long cartId = Long.parseLong("" + this.listener.delete.item.cartId);
            BaseActivity activity = this.listener.delete.adapter.activity;
            String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartDel." + UrlConfig.extension + "?cartid=" + cartId + UrlConfig.getCommonParams(activity);
            DeleteResponse response = new DeleteResponse(HttpHelper.fetchJsonCached(activity, url, 0, true, false));
            if(response.status.success) {
                // The shared cart count is updated only for a positive count; a zero count leaves
                // the old value.
                if(response.count > 0) {
                    MyApplication.cartCount = response.count;
                }

                WeShopCartView.getHandler(this.listener.delete.adapter.shopCartView).post(new CartRemoveRunnable(this));
            } else {
                WeShopCartView.getHandler(this.listener.delete.adapter.shopCartView).post(new CartDeleteFailureRunnable(this, response));
            }
        } catch (Exception e) {
            // Any exception from parsing, fetching or reading the response is only printed, and no
            // task is posted to the view.
            e.printStackTrace();
        }

    }
}
