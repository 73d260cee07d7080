/*
 * Posted when the order response reports failure; it shows the status message of the order result
 * stored on the view, on the UI thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMyOrderView;

final class OrderLoadSuccessTask
  implements Runnable
{
  private OrderLoadTask loadTask;

  OrderLoadSuccessTask(OrderLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.loadTask.orderView, WeShopMyOrderView.getActivity(this.loadTask.orderView), WeShopMyOrderView.getOrderResult(this.loadTask.orderView).status.message);
  }
}
