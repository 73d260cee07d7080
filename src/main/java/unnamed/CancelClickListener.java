package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class CancelClickListener implements View.OnClickListener {

    CancelClickListener(ShopCountClickListener e) {
        this.owner = e;
    }

    private ShopCountClickListener owner;

    /**
     * Closes the dialog without touching the stored buy count. The next open resets the pending
     * count from it.
     */
    @Override public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(owner.submitView).dismiss();
    }
}
