/*
 * Sends the add-to-cart request off the UI thread; ExpandClickListener3 shows the shop-cart dialog
 * and then starts this on a new Thread. It reads the item id, the selected SKU id and the quantity
 * from the detail page, builds the WsShopCartAdd URL, fetches the JSON into a DeleteResponse, and
 * posts one of three result runnables to the page handler. The dialog is dismissed on every path,
 * including exceptions.
 */
package unnamed;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopDetailPageView;

final class AddToCartTask implements Runnable {
    AddToCartTask(ExpandClickListener3 owner) {
        this.owner = owner;
    }

    public final void run() {
        String url;
        try {
            BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.detailPage);
            long goodsId = WeShopDetailPageView.getGoodsId(this.owner.detailPage);
            long skuId = WeShopDetailPageView.getSelectedSkuId(this.owner.detailPage);
            int quantity = WeShopDetailPageView.getQuantityRange(this.owner.detailPage).getQuantity();
            // With goods 12, sku 34 and quantity 2 this gives
            // .../weshop/order/WsShopCartAdd.<extension>?ItemID=12&SkuId=34&Num=2, followed by the
            // common parameters; SkuId is -1 while the SKU listeners hold no complete selection.
            url = (new StringBuilder(String.valueOf(UrlConfig.getBaseUrl(activity, "")))).append("/weshop/order/WsShopCartAdd.").append(UrlConfig.extension).append("?ItemID=").append(goodsId).append("&SkuId=").append(skuId).append("&Num=").append(quantity).append(UrlConfig.getCommonParams(activity)).toString();
            DeleteResponse result = new DeleteResponse(HttpHelper.fetchJsonCached(activity, url, 0, true, false));
            int count;
            if(result.status.success) {
                count = result.count;
                // A successful response with a count of zero or less posts nothing, so the user
                // sees no toast.
                if(count > 0) {
                    WeShopDetailPageView.getHandler(this.owner.detailPage).post(new AddToCartSuccessRunnable(this, result));
                }
            } else {
                WeShopDetailPageView.getHandler(this.owner.detailPage).post(new AddToCartFailRunnable(this, result));
            }

            WeShopDetailPageView.getShopCart(this.owner.detailPage).dismiss();
        } catch(Exception e) {
            // Any exception, including network or parse errors, dismisses the dialog and reports
            // the exception through AddToCartErrorRunnable.
            e.printStackTrace();
            WeShopDetailPageView.getShopCart(this.owner.detailPage).dismiss();
            WeShopDetailPageView.getHandler(this.owner.detailPage).post(new AddToCartErrorRunnable(this, e));
        }

    }

    /**
     * Package-visible so that the result runnables can reach the page through
     * task.owner.detailPage.
     */
    final ExpandClickListener3 owner;
}
