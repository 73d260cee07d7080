/*
 * Loads one page of orders on a background thread. It requests 20 orders for the current page
 * index, using the activity's action parameter, and stores the result on the view. A failed status
 * or an exception clears the loading flag and posts a message task; on success it hands off to
 * handleOrdersLoaded.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OrderLoadTask
  implements Runnable
{
  final WeShopMyOrderView orderView;

  public OrderLoadTask(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    // Set before the request so that OrderScrollListener will not start a second load while this
    // one runs.
    WeShopMyOrderView.setLoading(this.orderView, true);
    try
    {
      WeShopMyOrderView.setOrderResult(this.orderView, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
      if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success)
      {
        WeShopMyOrderView.setLoading(this.orderView, false);
        WeShopMyOrderView.getUiHandler(this.orderView).post(new OrderLoadSuccessTask(this));
        return;
      }
      WeShopMyOrderView.handleOrdersLoaded(this.orderView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopMyOrderView.setLoading(this.orderView, false);
      WeShopMyOrderView.getUiHandler(this.orderView).post(new OrderLoadErrorTask(this, e));
    }
  }
}
