/*
 * Posted through the order view's handler when the submit response reports failure. It shows the
 * response's status message, reaching the view through SubmitOrderTask and its
 * SubmitOrderClickListener.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderSubmitView;

final class SubmitOrderFailure
  implements Runnable
{
  private SubmitOrderTask parent;
  private OrderSubmitResult2 result;

  SubmitOrderFailure(SubmitOrderTask parent, OrderSubmitResult2 result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    WeShopOrderSubmitView.showMessage(this.parent.parent.view, WeShopOrderSubmitView.getActivity(this.parent.parent.view), this.result.status.message);
  }
}
