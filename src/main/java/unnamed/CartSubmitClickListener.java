/*
 * Checks that a receiver address is set before submitting. With one, it shows the progress dialog
 * and posts CartSubmitStartTask to the UI handler; without one, it shows a fixed prompt and stops.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderCartView;

public final class CartSubmitClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public CartSubmitClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  @Override
  public final void onClick(View view)
  {
    if (WeShopOrderCartView.getCartInfo(this.cartView).receiverAddress == null)
    {
      WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
      return;
    }
    WeShopOrderCartView.getProgressDialog(this.cartView).show();
    WeShopOrderCartView.getUiHandler(this.cartView).post(new CartSubmitStartTask(this));
  }
}
