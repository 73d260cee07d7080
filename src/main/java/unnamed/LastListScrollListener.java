/*
 * Scroll handler that pages in more latest messages by showing the footer and starting
 * LastLoadTask on a new thread. With arguments 12, 8 and 20 it loads, since 12 + 8 = 20 and 8 <
 * 20. With 0, 8 and 8 it does not, because the second value must be below the third.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class LastListScrollListener
  implements OnPageScrollListener
{
  private WeShopMessageLastListView listView;

  public LastListScrollListener(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }
  @Override
  public final void onScroll(int paramInt1, int paramInt2, int paramInt3) {
    // Load the next page once the last item becomes visible
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getPageCount(this.listView)) && (!WeShopMessageLastListView.isLoading(this.listView)))
    {
      WeShopMessageLastListView.nextPage(this.listView);
      WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
