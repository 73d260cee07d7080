/*
 * Worker-thread step started by EnsureClickListener. It requests the order fee for the goods id,
 * the new count, the chosen address id and the shop id. The result is posted to the submit view's
 * handler as a CountUpdateApplier; an exception is only printed.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class CountUpdateTask implements Runnable {

    CountUpdateTask(EnsureClickListener ensureClickListener) {
        this.owner = ensureClickListener;
    }

    final EnsureClickListener owner;

    @Override
    public final void run() {
        try {
            OrderFeeResponse response = ApiClient.calculateOrderFee(WeShopOrderSubmitView.getActivity(owner.owner.submitView), WeShopOrderSubmitView.getGoods(owner.owner.submitView).goodsId, WeShopOrderSubmitView.getNewCount(owner.owner.submitView), WeShopOrderSubmitView.getAddressId(owner.owner.submitView), WeShopOrderSubmitView.getGoods(owner.owner.submitView).shopId);
            WeShopOrderSubmitView.getHandler(owner.owner.submitView).post(new CountUpdateApplier(this, response));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
