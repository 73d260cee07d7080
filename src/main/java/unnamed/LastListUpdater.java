/*
 * Applies a loaded page of the latest-messages list. It hides the footer, appends each received
 * MessageItem to the list view's items, then refreshes the view. Page 1 creates a
 * MessageHistoryAdapter over the items and sets it on the list; later pages only notify the
 * existing adapter.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class LastListUpdater
  implements Runnable
{
  private WeShopMessageLastListView listView;

  public LastListUpdater(WeShopMessageLastListView listView)
  {
    this.listView = listView;
  }

  public final void run()
  {
    // The footer is hidden even for an empty page, which leaves the items and the adapter
    // untouched.
    WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
    if (WeShopMessageLastListView.getLastResult(this.listView).items.size() > 0)
    {
      Iterator localIterator = WeShopMessageLastListView.getLastResult(this.listView).items.iterator();
      while (localIterator.hasNext())
      {
        MessageItem localMessageItem = (MessageItem)localIterator.next();
        WeShopMessageLastListView.getItems(this.listView).add(localMessageItem);
      }
      if (WeShopMessageLastListView.getPage(this.listView) > 1)
      {
        WeShopMessageLastListView.getMessageAdapter(this.listView).notifyDataSetChanged();
      }
      else
      {
        WeShopMessageLastListView.setMessageAdapter(this.listView, new MessageHistoryAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getDisplayMode(this.listView), WeShopMessageLastListView.getItems(this.listView)));
        WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getMessageAdapter(this.listView));
      }
    }
  }
}
