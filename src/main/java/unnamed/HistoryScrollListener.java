/*
 * Scroll handler that loads older chat history when the first visible row is 0, no load is running
 * and page is still below pageCount.
 */
package unnamed;

import android.widget.AbsListView;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener
  implements AbsListView.OnScrollListener
{
  private WeShopMessageHistroyListView listView;

  public HistoryScrollListener(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Load the next (older) page once the list is scrolled to the top
    if ((WeShopMessageHistroyListView.getPage(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView)) && (!WeShopMessageHistroyListView.isLoading(this.listView)) && (paramInt1 == 0))
    {
      // The page is advanced before the thread starts because HistoryLoadTask reads it to build
      // its request.
      WeShopMessageHistroyListView.nextPage(this.listView);
      new Thread(WeShopMessageHistroyListView.getLoadTask(this.listView)).start();
    }
  }
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
  }
}
