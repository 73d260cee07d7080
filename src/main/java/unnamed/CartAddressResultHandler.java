/*
 * Applies an address chosen for the cart when the request code is 60234, the result code is 10002
 * or 10003 and a ReceiverInfo is present. It shows the receiver and address lines, hides the
 * no-address text and stores the address id. A new receiver id starts CartShippingTask on a new
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartAddressResultHandler implements ActivityResultListener {

	public CartAddressResultHandler(WeShopOrderCartView view, CartAdapter adapter) {
		cartView = view;
		source = adapter;
	}

	final WeShopOrderCartView cartView;
	final CartAdapter source;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			if (receiverInfo != null) {
				WeShopOrderCartView.getReceiverText(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getAddressText(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getNoAddressText(cartView).setVisibility(View.GONE);
				// The receiver line is the label, one space, the name, two spaces, then a number.
				// If both mobile and phone are empty, the line keeps its previous text.
				String lab = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.receiver);
				// Prefer the mobile number, fall back to the phone number
				if (!receiverInfo.mobile.equals("")) {
					WeShopOrderCartView.getReceiverText(cartView).setText(lab + " " + receiverInfo.name + "  " + receiverInfo.mobile);
				} else if (!receiverInfo.phone.equals("")) {
					WeShopOrderCartView.getReceiverText(cartView).setText(lab + " " + receiverInfo.name + "  " + receiverInfo.phone);
				}

				WeShopOrderCartView.getAddressText(cartView).setText(receiverInfo.address);
				WeShopOrderCartView.setAddressId(cartView, (long) receiverInfo.id);
				if (WeShopOrderCartView.getReceiverId(cartView) != receiverInfo.id) {
					// The receiver id is stored before the task starts, so choosing the same
					// receiver again sends no second shipping request.
					WeShopOrderCartView.setReceiverId(cartView, receiverInfo.id);
					new Thread(new CartShippingTask(this, receiverInfo)).start();
				}
			}
		}
	}
}
