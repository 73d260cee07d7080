/*
 * Runs in the background and fetches one page of chat history, 10 messages per page, for the chat
 * target's targetId and the current page. The loading flag stays raised during the request. A
 * failed status lowers the flag and posts HistoryLoadSuccess to show the status message. An
 * exception lowers it and posts HistoryLoadError. Success passes to onHistoryLoaded.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class HistoryLoadTask
  implements Runnable
{
  final WeShopMessageHistroyListView listView;

  public HistoryLoadTask(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageHistroyListView.setHistoryResult(this.listView, ApiClient.fetchMessageHistory(WeShopMessageHistroyListView.getActivity(this.listView), WeShopMessageHistroyListView.getChatTarget(this.listView).targetId, 10, WeShopMessageHistroyListView.getPage(this.listView)));
      if (!WeShopMessageHistroyListView.getHistoryResult(this.listView).status.success)
      {
        WeShopMessageHistroyListView.setLoading(this.listView, false);
        WeShopMessageHistroyListView.getUiHandler(this.listView).post(new HistoryLoadSuccess(this));
        return;
      }
      WeShopMessageHistroyListView.onHistoryLoaded(this.listView);
      return;
    }
    catch (Exception localException)
    {
      WeShopMessageHistroyListView.setLoading(this.listView, false);
      WeShopMessageHistroyListView.getUiHandler(this.listView).post(new HistoryLoadError(this, localException));
    }
  }
}
