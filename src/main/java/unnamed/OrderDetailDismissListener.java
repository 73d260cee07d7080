/*
 * Dialog button listener for the order detail page that only dismisses its dialog; the page
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDismissListener(WeShopOrderDetailPage detailPage)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
