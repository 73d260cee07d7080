/*
 * Posted to the UI handler when loading orders throws; it shows the exception's message through
 * the order view of the failing OrderLoadTask.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMyOrderView;

final class OrderLoadErrorTask
  implements Runnable
{
  private OrderLoadTask loadTask;
  private Exception exception;

  OrderLoadErrorTask(OrderLoadTask loadTask, Exception exception)
  {
    this.loadTask = loadTask;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.loadTask.orderView, WeShopMyOrderView.getActivity(this.loadTask.orderView), this.exception.getMessage());
  }
}
