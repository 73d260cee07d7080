/*
 * A dialog button listener whose only effect is dismissing the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OrderDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDialogDismissListener(WeShopMyOrderView orderView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
