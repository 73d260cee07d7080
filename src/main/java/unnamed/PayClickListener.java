/*
 * Asks for confirmation before paying. A tap shows a dialog with the warnstring15 message. Its
 * confirm button runs PayConfirmListener, while cancel has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;

public final class PayClickListener implements View.OnClickListener {
   final WeShopPayActivity activity;

   public PayClickListener(WeShopPayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.icon32x32)
            .setTitle(R.string.prompt)
            .setMessage(R.string.warnstring15)
            .setPositiveButton(R.string.ensure, new PayConfirmListener(this))
            .setNegativeButton(R.string.cancel, null).show();
   }
}
