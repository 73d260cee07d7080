/*
 * Dialog button handler that only dismisses its dialog; the home view given to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopShopHomeView;

public final class DismissDialogListener7 implements DialogInterface.OnClickListener {
    public DismissDialogListener7(WeShopShopHomeView homeView) {
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
