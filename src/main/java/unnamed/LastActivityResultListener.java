/*
 * When a started activity returns result code 60235 (set by FinishResultListener), this clears the
 * latest-messages items and refreshes the adapter so the empty list shows. It then resets to page
 * 1 and starts a fresh load on a new thread.
 */
package unnamed;

import android.content.Intent;

import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class LastActivityResultListener
  implements ActivityResultListener
{
  private WeShopMessageLastListView listView;

  public LastActivityResultListener(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    if (paramInt2 == 60235)
    {
      WeShopMessageLastListView.getItems(this.listView).clear();
      WeShopMessageLastListView.getMessageAdapter(this.listView).notifyDataSetChanged();
      WeShopMessageLastListView.setPage(this.listView, 1);
      new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    }
  }
}
