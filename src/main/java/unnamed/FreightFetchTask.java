/*
 * Started by AddressResultHandler when the area changes. On a worker thread it recalculates the
 * fee with the current buy count rather than the dialog's new count, plus the new address id and
 * the goods and shop ids. It posts the result as FreightResultApplier.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class FreightFetchTask implements Runnable {
    final AddressResultHandler owner;

    FreightFetchTask(AddressResultHandler m) {
        this.owner = m;
    }

    @Override
    public final void run() {
        try {
            OrderFeeResponse response = ApiClient.calculateOrderFee(WeShopOrderSubmitView.getActivity(owner.submitView), WeShopOrderSubmitView.getGoods(owner.submitView).goodsId, WeShopOrderSubmitView.getBuyCount(owner.submitView), WeShopOrderSubmitView.getAddressId(owner.submitView), WeShopOrderSubmitView.getGoods(owner.submitView).shopId);
            WeShopOrderSubmitView.getHandler(owner.submitView).post(new FreightResultApplier(this, response));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
