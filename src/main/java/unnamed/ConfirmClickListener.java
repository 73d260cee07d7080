package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

public final class ConfirmClickListener
  implements View.OnClickListener
{
  private WeShopOrderSubmitView view;

  public ConfirmClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  public final void onClick(View paramView)
  {
    // Runs the order's own action with no extra argument.
    ActionDispatcher.runAction(WeShopOrderSubmitView.getActivity(this.view), WeShopOrderSubmitView.getOrder(this.view).action, null);
  }
}
