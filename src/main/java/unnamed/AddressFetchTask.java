/*
 * Runs on the worker thread started by AddressClickListener. It fetches the saved address list and
 * passes it to BaseActivity under "ReceiverInfo" with action type 210. It then starts that
 * activity for request code 60234. The progress dialog shown by the click is dismissed on both the
 * success path and the exception path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class AddressFetchTask implements Runnable {

    AddressFetchTask(AddressClickListener k) {
        owner = k;
    }

    private AddressClickListener owner;

    @Override public final void run() {
        try {
            AddressListResponse response = ApiClient.getAddressList((Context) WeShopOrderSubmitView.getActivity(owner.submitView));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.submitView), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.actionType = 210;
            intent.putExtra("ReceiverInfo", response);
            intent.putExtra("ActionItem", item);
            WeShopOrderSubmitView.getActivity(owner.submitView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(owner.submitView).dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopOrderSubmitView.getProgressDialog(owner.submitView).dismiss();
        }
    }
}
