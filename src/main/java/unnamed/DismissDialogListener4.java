/*
 * Dialog button handler that closes the clicked dialog and does nothing else with the button or
 * the list view.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class DismissDialogListener4
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener4(WeShopMessageHistroyListView listView)
  {
  }
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
