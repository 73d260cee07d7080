/*
 * Dialog button handler that only dismisses the dialog it was pressed in. The constructor's view
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopEvaluationView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public DismissDialogListener2(WeShopEvaluationView weShopEvaluationView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
