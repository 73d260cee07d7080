/*
 * Runs on the UI handler after a failed cart submit and shows the server's status message through
 * the cart view, which it reaches through the submit task chain back to the click listener.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopOrderCartView;

final class CartSubmitResultTask
  implements Runnable
{
  private CartSubmitTask submitTask;
  private CartSubmitResult result;

  CartSubmitResultTask(CartSubmitTask submitTask, CartSubmitResult result)
  {
    this.submitTask = submitTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.submitTask.submitTask.clickListener.cartView, WeShopOrderCartView.getActivity(this.submitTask.submitTask.clickListener.cartView), this.result.status.message);
  }
}
