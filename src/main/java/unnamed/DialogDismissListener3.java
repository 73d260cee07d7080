/*
 * A dialog button listener whose only effect is dismissing the dialog that was clicked; the list
 * view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class DialogDismissListener3
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener3(WeShopMessageLastListView listView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
