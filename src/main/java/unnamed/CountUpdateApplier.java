/*
 * Posted by CountUpdateTask, this runs on the submit view's handler thread. On success it stores
 * the response and sets freight and discount, using 0.0 when an amount is absent or empty. If the
 * count was marked changed, it recomputes the total and commits the new count. On failure it shows
 * the status message.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class CountUpdateApplier implements Runnable {

    CountUpdateApplier(CountUpdateTask task, OrderFeeResponse result) {
        this.task = task;
        this.result = result;
    }

    private CountUpdateTask task;
    private OrderFeeResponse result;

    @Override public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setFeeResponse(this.task.owner.owner.submitView, this.result);
            if (this.result.freight.count > 0 && this.result.freight.item != null && this.result.freight.item.amount != null && !this.result.freight.item.amount.equals(""))
                WeShopOrderSubmitView.setFreight(this.task.owner.owner.submitView, Double.parseDouble(this.result.freight.item.amount));
            else
                WeShopOrderSubmitView.setFreight(this.task.owner.owner.submitView, 0.0);
            if (this.result.discount != null && this.result.discount.item != null && !this.result.discount.item.amount.equals(""))
                WeShopOrderSubmitView.setDiscount(this.task.owner.owner.submitView, Double.parseDouble(this.result.discount.item.amount));
            else
                WeShopOrderSubmitView.setDiscount(this.task.owner.owner.submitView, 0.0);
            // Clearing the flag here means it is set again only when ShopCountChangeListener sees
            // a different count.
            if (WeShopOrderSubmitView.isCountChanged(this.task.owner.owner.submitView)) {
                WeShopOrderSubmitView.setCountChanged(this.task.owner.owner.submitView, false);
                // The total is rebuilt from scratch: unit price times new count, minus discount,
                // plus freight. For example, price "12.50", count 3, discount 5.0 and freight 8.0
                // give 37.5 - 5 + 8 = 40.5, shown as the currency plus "40.50".
                double totalPrice = Double.parseDouble(WeShopOrderSubmitView.getGoods(this.task.owner.owner.submitView).price.amount) * WeShopOrderSubmitView.getNewCount(this.task.owner.owner.submitView) - WeShopOrderSubmitView.getDiscount(this.task.owner.owner.submitView) + WeShopOrderSubmitView.getFreight(this.task.owner.owner.submitView);
                WeShopOrderSubmitView.setTotalPrice(this.task.owner.owner.submitView, totalPrice);
                WeShopOrderSubmitView.getTotalPriceText(this.task.owner.owner.submitView).setText(WeShopOrderSubmitView.getCurrency(this.task.owner.owner.submitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.owner.owner.submitView)) }));
                // ShopCountClickListener reads buyCount to reset the dialog, so the committed
                // count now takes effect there.
                WeShopOrderSubmitView.getGoods(this.task.owner.owner.submitView).buyCount = WeShopOrderSubmitView.getNewCount(this.task.owner.owner.submitView);
                WeShopOrderSubmitView.getCountText(this.task.owner.owner.submitView).setText("" + WeShopOrderSubmitView.getNewCount(this.task.owner.owner.submitView));
            }
        } else {
            WeShopOrderSubmitView.showMessage(this.task.owner.owner.submitView, WeShopOrderSubmitView.getActivity(this.task.owner.owner.submitView), this.result.status.message);
        }
    }
}
