/*
 * Posted through the latest-messages view's UI handler when LastLoadTask's request throws; shows
 * the exception's message via showMessage.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageLastListView;

final class LastLoadError
  implements Runnable
{
  private LastLoadTask task;
  private Exception error;

  LastLoadError(LastLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), this.error.getMessage());
  }
}
