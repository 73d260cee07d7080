/*
 * Worker-thread task that sends the edited quantity for the cart item at the edit position to the
 * server. It wraps the response's StatusInfo in an AddressApiResult and posts
 * CartSelectionRunnable to the cart view's handler.
 */
package unnamed;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopCartView;

final class NumEditRequestTask implements Runnable {
    final NumConfirmClickListener confirmClick;

    NumEditRequestTask(NumConfirmClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = confirmClick.clickHandler.adapter.activity;
            long l = confirmClick.clickHandler.adapter.items.get(WeShopCartView.getEditPosition(confirmClick.clickHandler.adapter.shopCartView)).cartId;
            int i = WeShopCartView.getEditNum(confirmClick.clickHandler.adapter.shopCartView);
            // For cart id 42 and count 3, the query after the endpoint starts with
            // ?cartid=42&Num=3, followed by the common parameters.
            String str = UrlConfig.getBaseUrl(activity, "") +
                    "/weshop/order/WsShopCartEditNum." + UrlConfig.extension + "?cartid=" + l + "&Num=" + i + UrlConfig.getCommonParams(activity);
            AddressApiResult statusResult = new AddressApiResult(HttpHelper.fetchJsonCached(activity, str, 0, true, false).getJsonObject("StatusInfo"));
            WeShopCartView.getHandler(confirmClick.clickHandler.adapter.shopCartView).post(new CartSelectionRunnable(this, statusResult));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
