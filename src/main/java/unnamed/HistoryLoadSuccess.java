/*
 * Posted by HistoryLoadTask when the history response reports failure; shows the status message
 * carried in the stored history result.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class HistoryLoadSuccess
  implements Runnable
{
  private HistoryLoadTask task;

  HistoryLoadSuccess(HistoryLoadTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.showMessage(this.task.listView, WeShopMessageHistroyListView.getActivity(this.task.listView), WeShopMessageHistroyListView.getHistoryResult(this.task.listView).status.message);
  }
}
