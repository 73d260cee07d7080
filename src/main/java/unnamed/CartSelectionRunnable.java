/*
 * Applies the result of a quantity edit to the cart after the request task reports back. On
 * success, the row at the view's edit position takes the new quantity, and if that row is selected
 * the total moves by price times the change. On failure, the status message is shown as an error.
 * The edit position, new number and previous number are read from the cart view, so they must
 * still describe the edited row when this runs.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopCartView;

final class CartSelectionRunnable implements Runnable {
    private NumEditRequestTask pageHolder;
    private AddressApiResult state;

    CartSelectionRunnable(NumEditRequestTask pageHolder, AddressApiResult state) {
        this.pageHolder = pageHolder;
        this.state = state;
    }

    @Override
    public final void run() {
        if(this.state.success) {
            if(this.pageHolder.confirmClick.clickHandler.adapter.items.get(WeShopCartView.getEditPosition(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView)).checked) {
                // Only the difference is applied. Price "5" with the quantity raised from 2 to 5
                // adds 15.0, and lowering it from 5 to 2 subtracts 15.0.
                WeShopCartView.setTotalPrice(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView, Double.valueOf(WeShopCartView.getTotalPrice(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView).doubleValue() + Double.parseDouble(this.pageHolder.confirmClick.clickHandler.adapter.items.get(WeShopCartView.getEditPosition(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView)).goods.price) * ((double)(WeShopCartView.getEditNum(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView) - WeShopCartView.getPrevNumValue(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView)))));
                WeShopCartView.getTotalView(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView).setText("" + DisplayUtil.formatMoney(Math.abs(WeShopCartView.getTotalPrice(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView).doubleValue())));
            }

            // The total is adjusted first, using the view's previous number rather than this row's
            // quantity field, and only then is the new quantity stored.
            this.pageHolder.confirmClick.clickHandler.adapter.items.get(WeShopCartView.getEditPosition(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView)).quantity = WeShopCartView.getEditNum(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView);
            WeShopCartView.getAdapter().notifyDataSetChanged();
        } else {
            WeShopCartView.showError(this.pageHolder.confirmClick.clickHandler.adapter.shopCartView, this.pageHolder.confirmClick.clickHandler.adapter.activity, this.state.message);
        }

    }
}
