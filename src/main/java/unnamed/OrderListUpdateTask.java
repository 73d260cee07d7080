/*
 * Runs on the UI thread after a page of orders loads. It hides the loading footer and appends the
 * fetched orders to the view's shared list. For a later page it points the existing adapter at
 * that list and refreshes it; for page 1 it creates and attaches a new adapter. It clears the
 * loading flag at the end, so OrderScrollListener can request the next page.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OrderListUpdateTask
  implements Runnable
{
  private WeShopMyOrderView orderView;

  public OrderListUpdateTask(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingFooter(this.orderView).setVisibility(View.GONE);
    // An empty page leaves the list and adapter untouched and only resets the footer and the
    // loading flag.
    if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0)
    {
      Iterator iterator = WeShopMyOrderView.getOrderResult(this.orderView).orders.iterator();
      while (iterator.hasNext())
      {
        Order order = (Order)iterator.next();
        WeShopMyOrderView.getOrders(this.orderView).add(order);
      }
      if (WeShopMyOrderView.getPageIndex(this.orderView) > 1)
      {
        WeShopMyOrderView.getOrderAdapter(this.orderView).orders = WeShopMyOrderView.getOrders(this.orderView);
        WeShopMyOrderView.getOrderAdapter(this.orderView).notifyDataSetChanged();
      }
      else
      {
        WeShopMyOrderView.setOrderAdapter(this.orderView, new MyOrderAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getDisplayMode(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
        WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getOrderAdapter(this.orderView));
      }
    }
    WeShopMyOrderView.setLoading(this.orderView, false);
  }
}
