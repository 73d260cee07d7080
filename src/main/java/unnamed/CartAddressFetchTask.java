/*
 * Cart-screen counterpart of AddressFetchTask, run on a worker thread. It fetches the saved
 * address list and starts BaseActivity with it under "ReceiverInfo", with action type 210 and
 * request code 60234. The cart's progress dialog is dismissed on both the success path and the
 * exception path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopOrderCartView;

final class CartAddressFetchTask implements Runnable {

	CartAddressFetchTask(CartPayClickListener z) {
		owner = z;
	}

	private CartPayClickListener owner;

	@Override
	public final void run() {
		try {
			AddressListResponse response = ApiClient.getAddressList((Context)WeShopOrderCartView.getActivity(owner.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(owner.cartView), BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionType = 210;
			intent.putExtra("ReceiverInfo", response);
			intent.putExtra("ActionItem", item);
			WeShopOrderCartView.getActivity(owner.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(owner.cartView).dismiss();
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopOrderCartView.getProgressDialog(owner.cartView).dismiss();
		}
	}
}
