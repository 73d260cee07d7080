/*
 * Dialog button listener that only dismisses its dialog; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopOrderCartView;

public final class DismissDialogListener6
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener6(WeShopOrderCartView cartView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
