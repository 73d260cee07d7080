/*
 * Submit button handler. When the order has an address, it shows the progress dialog and runs
 * SubmitOrderTask on a new thread. Without one, it shows a message asking for the receiving
 * address.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener
  implements View.OnClickListener
{
  final WeShopOrderSubmitView view;

  public SubmitOrderClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  public final void onClick(View paramView)
  {
    if (WeShopOrderSubmitView.getOrder(this.view).address != null)
    {
      WeShopOrderSubmitView.getProgressDialog(this.view).show();
      new Thread(new SubmitOrderTask(this)).start();
      return;
    }
    WeShopOrderSubmitView.showMessage(this.view, WeShopOrderSubmitView.getActivity(this.view), "请填写收货地址！");
  }
}
