/*
 * Handles a tap on the order-submit address row by showing the progress dialog and then taking one
 * of two paths. Without a saved address it opens BaseActivity at once with IsFirst true, IsModify
 * false and action type 211. Otherwise it starts AddressFetchTask on a new thread. Both paths use
 * request code 60234, which AddressResultHandler matches.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class AddressClickListener implements View.OnClickListener {

    public AddressClickListener(WeShopOrderSubmitView view) {
        submitView = view;
    }

    final WeShopOrderSubmitView submitView;

    @Override public final void onClick(View view) {
        WeShopOrderSubmitView.getProgressDialog(submitView).show();
        // Without any saved address, open the form for a first new one
        if (!WeShopOrderSubmitView.getOrder(submitView).hasAddress) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(submitView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem item = new ActionItem();
            item.actionType = 211;
            intent.putExtra("ActionItem", item);
            WeShopOrderSubmitView.getActivity(submitView).startActivityForResult(intent, 60234);
            // The dialog is dismissed here only on this path; on the other path AddressFetchTask
            // dismisses it after its fetch.
            WeShopOrderSubmitView.getProgressDialog(submitView).dismiss();
        } else {
            new Thread(new AddressFetchTask(this)).start();
        }
    }
}
