/*
 * Reacts when a started activity returns. Only result code 60235 triggers a full reload, which
 * empties the order list, resets to page 1 and starts the view's load task on a new thread; the
 * request code is not checked.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OrderResultListener
  implements ActivityResultListener
{
  private WeShopMyOrderView orderView;

  public OrderResultListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 60235)
    {
      WeShopMyOrderView.getOrders(this.orderView).clear();
      // Notified right after clearing, so no removed rows stay shown when page 1 comes back empty.
      if (WeShopMyOrderView.getOrderAdapter(this.orderView) != null)
        WeShopMyOrderView.getOrderAdapter(this.orderView).notifyDataSetChanged();
      WeShopMyOrderView.setPageIndex(this.orderView, 1);
      new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
    }
  }
}
