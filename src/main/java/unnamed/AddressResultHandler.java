/*
 * Receives activity results and acts only on request code 60234 with result code 10002 or 10003
 * that carries a ReceiverInfo extra. It shows the receiver block, hides the no-address text, fills
 * in name, mobile and address, and stores the address id. Other codes, or a missing ReceiverInfo,
 * change nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class AddressResultHandler implements ActivityResultListener {

    public AddressResultHandler(WeShopOrderSubmitView view) {
        submitView = view;
    }

    final WeShopOrderSubmitView submitView;

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderSubmitView.getReceiverLayout(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(submitView).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getNoAddressText(submitView).setVisibility(View.GONE);
                WeShopOrderSubmitView.getReceiverNameText(submitView).setText(receiverInfo.name);
                WeShopOrderSubmitView.getReceiverPhoneText(submitView).setText(receiverInfo.mobile);
                WeShopOrderSubmitView.getReceiverAddressText(submitView).setText(receiverInfo.address);
                // The int id is widened to long; FreightFetchTask later sends this address id with
                // the fee request.
                WeShopOrderSubmitView.setAddressId(submitView, (long) receiverInfo.id);
                // A different area may change the freight
                if (WeShopOrderSubmitView.getAreaId(submitView) != receiverInfo.areaId) {
                    // The new area id is stored before the thread starts, so a later result for
                    // the same area skips the request. FreightResultApplier applies the fee on the
                    // handler's thread.
                    WeShopOrderSubmitView.setAreaId(submitView, receiverInfo.areaId);
                    new Thread(new FreightFetchTask(this)).start();
                }
            }
        }
    }
}
