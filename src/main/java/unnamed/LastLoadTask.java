/*
 * Runs in the background and fetches one page of latest messages, 20 per page, for the current
 * page number. The loading flag stays raised during the request. A failed status lowers the flag
 * and posts LastLoadSuccess. An exception is logged, lowers the flag and posts LastLoadError.
 * Success passes to onLoaded.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class LastLoadTask
  implements Runnable
{
  final WeShopMessageLastListView listView;

  public LastLoadTask(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }

  public final void run()
  {
    WeShopMessageLastListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageLastListView.setLastResult(this.listView, ApiClient.fetchLastMessages(WeShopMessageLastListView.getActivity(this.listView), 20, WeShopMessageLastListView.getPage(this.listView)));
      if (!WeShopMessageLastListView.getLastResult(this.listView).status.success)
      {
        WeShopMessageLastListView.setLoading(this.listView, false);
        WeShopMessageLastListView.getUiHandler(this.listView).post(new LastLoadSuccess(this));
        return;
      }
      WeShopMessageLastListView.onLoaded(this.listView);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopMessageLastListView.setLoading(this.listView, false);
      WeShopMessageLastListView.getUiHandler(this.listView).post(new LastLoadError(this, localException));
    }
  }
}
