/*
 * Posted through the list view's UI handler when HistoryLoadTask's request throws; shows the
 * exception's message via showMessage.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class HistoryLoadError
  implements Runnable
{
  private HistoryLoadTask task;
  private Exception error;

  HistoryLoadError(HistoryLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    WeShopMessageHistroyListView.showMessage(this.task.listView, WeShopMessageHistroyListView.getActivity(this.task.listView), this.error.getMessage());
  }
}
