package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class CancelClickListener implements View.OnClickListener, android.content.DialogInterface.OnClickListener {

    /** Cancel on a list entry's removal prompt: the dialog closes itself, nothing else happens. */
    CancelClickListener(ListItemLongClickListener e) {
    }

    public final void onClick(android.content.DialogInterface dialog, int which) {
    }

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
