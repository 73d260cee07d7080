/*
 * Confirm button of the count dialog built by ShopCountClickListener, which closes the dialog
 * first. When no address id above zero is set, the changed flag stays set and the goods' count is
 * left as it was.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class EnsureClickListener implements View.OnClickListener {

    EnsureClickListener(ShopCountClickListener e) {
        this.owner = e;
    }

    final ShopCountClickListener owner;

    @Override public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(owner.submitView).dismiss();
        // Recalculate only when the count changed and an address has been chosen
        if (WeShopOrderSubmitView.isCountChanged(owner.submitView) && WeShopOrderSubmitView.getAddressId(owner.submitView) != 0 && WeShopOrderSubmitView.getAddressId(owner.submitView) > 0) {
            new Thread(new CountUpdateTask(this)).start();
        }
    }
}
