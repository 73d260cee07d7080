/*
 * Applies a fee result after an address change by adjusting the running total, not rebuilding it
 * as CountUpdateApplier does. On success it stores the response. Freight and discount are each
 * updated only when a usable amount is present, and the total text is refreshed after each. An
 * unsuccessful status shows its message instead.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class FreightResultApplier implements Runnable {
    private FreightFetchTask task;
    private OrderFeeResponse result;

    FreightResultApplier(FreightFetchTask task, OrderFeeResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setFeeResponse(this.task.owner.submitView, this.result);
            // Swap the old freight in the total for the new one
            if (this.result.freight.count > 0 && this.result.freight.item != null && this.result.freight.item.amount != null && !this.result.freight.item.amount.equals("")) {
                // For example, with a total of 108.0 that holds freight 8.0 and a new freight of
                // 12.0: 108 - 8 = 100, then 100 + 12 = 112, shown as "112.00". Without an amount,
                // the old freight stays in both the field and the total.
                WeShopOrderSubmitView.subtractFromTotal(this.task.owner.submitView, WeShopOrderSubmitView.getFreight(this.task.owner.submitView));
                WeShopOrderSubmitView.setFreight(this.task.owner.submitView, Double.parseDouble(this.result.freight.item.amount));
                WeShopOrderSubmitView.addToTotal(this.task.owner.submitView, WeShopOrderSubmitView.getFreight(this.task.owner.submitView));
                WeShopOrderSubmitView.getTotalPriceText(this.task.owner.submitView).setText(WeShopOrderSubmitView.getCurrency(this.task.owner.submitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.owner.submitView)) }));
            }
            // The discount needs a non-empty amount. The total holds it subtracted, so the old
            // value is given back before the field is replaced and the new one taken off. The text
            // is refreshed after each adjustment.
            if (this.result.discount != null && this.result.discount.item != null && !this.result.discount.item.amount.equals("")) {
                WeShopOrderSubmitView.addToTotal(this.task.owner.submitView, WeShopOrderSubmitView.getDiscount(this.task.owner.submitView));
                // For example, with a total of 112.0, an old discount of 5.0 and a new discount of
                // 7.0: 112 + 5 = 117, then 117 - 7 = 110.
                WeShopOrderSubmitView.setDiscount(this.task.owner.submitView, Double.parseDouble(this.result.discount.item.amount));
                WeShopOrderSubmitView.subtractFromTotal(this.task.owner.submitView, WeShopOrderSubmitView.getDiscount(this.task.owner.submitView));
                WeShopOrderSubmitView.getTotalPriceText(this.task.owner.submitView).setText(WeShopOrderSubmitView.getCurrency(this.task.owner.submitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.owner.submitView)) }));
            }
        } else {
            WeShopOrderSubmitView.showMessage(this.task.owner.submitView, WeShopOrderSubmitView.getActivity(this.task.owner.submitView), this.result.status.message);
        }
    }
}
