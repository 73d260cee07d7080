/*
 * Posted by LastLoadTask when the response reports failure. It hides the footer that
 * LastListScrollListener showed for paging, then shows the result's status message.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopMessageLastListView;

final class LastLoadSuccess
  implements Runnable
{
  private LastLoadTask task;

  LastLoadSuccess(LastLoadTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.task.listView).setVisibility(View.GONE);
    WeShopMessageLastListView.showMessage(this.task.listView, WeShopMessageLastListView.getActivity(this.task.listView), WeShopMessageLastListView.getLastResult(this.task.listView).status.message);
  }
}
