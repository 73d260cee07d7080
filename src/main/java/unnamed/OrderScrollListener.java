/*
 * Loads the next page of orders when the list has been scrolled to its end.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopMyOrderView;

public final class OrderScrollListener
  implements OnPageScrollListener
{
  private WeShopMyOrderView orderView;

  public OrderScrollListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Triggers only when the list is longer than the screen and its last row is visible.
    // Remembering firstVisibleItem stops repeated callbacks at the same position from loading
    // twice. For example, 20 rows with 8 visible from row 12 triggers once.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopMyOrderView.getLastScrollPosition(this.orderView)))
    {
      WeShopMyOrderView.setLastScrollPosition(this.orderView, firstVisibleItem);
      // The loading flag and the page count allow one request at a time and nothing past the last
      // page.
      if ((WeShopMyOrderView.getPageIndex(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView)) && (!WeShopMyOrderView.isLoading(this.orderView)))
      {
        WeShopMyOrderView.incrementPageIndex(this.orderView);
        WeShopMyOrderView.getLoadingFooter(this.orderView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
      }
    }
  }
}
