/*
 * Merges a loaded page of chat history into the list view's message list. Each server message is
 * pushed to the front, so page order is reversed, and timestamps close to the one before are
 * blanked. A load-more entry goes back on top while pages remain. Page 1 gets a new ChatAdapter
 * and later pages reuse it; the loading flag, page and pageCount are updated last.
 */
package unnamed;

import java.text.ParseException;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class HistoryUpdater
  implements Runnable
{
  private WeShopMessageHistroyListView listView;

  public HistoryUpdater(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }

  public final void run()
  {
    // An entry with id 0 is the "load more" placeholder row
    if ((WeShopMessageHistroyListView.getMessages(this.listView).size() > 0) && (WeShopMessageHistroyListView.getMessages(this.listView).get(0).id == 0L))
      WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
    // The old load-more entry is dropped above even when the page is empty, so an empty page
    // leaves no placeholder.
    if (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > 0)
    {
      // On page 1 the reference time starts at the first message's own time, so that message's gap
      // is 0 and its label is blanked unless parsing fails.
      if (WeShopMessageHistroyListView.getPage(this.listView) == 1)
      {
        WeShopMessageHistroyListView.setLastTime(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0).time);
        WeShopMessageHistroyListView.setLastMessageTime(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0).time);
      }
      for (int j = 0; j < WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size(); j++)
      {
        ChatMessage localChatMessage = WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(j);
        try
        {
          // Gap in whole minutes from the previous time: 10:30 then 10:15 gives 15 and the label
          // is hidden, while 10:15 then 09:50 gives 25 and the label stays.
          long l = (WeShopMessageHistroyListView.getDateFormat(this.listView).parse(WeShopMessageHistroyListView.getLastTime(this.listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.listView).parse(localChatMessage.time).getTime()) / 1000L / 60L;
          // lastTime is advanced before the label may be blanked, so the next comparison parses a
          // real time and not an empty string; a parse failure skips both steps.
          WeShopMessageHistroyListView.setLastTime(this.listView, localChatMessage.time);
          // Hide the time label when less than 20 minutes apart from the previous one
          if (l < 20L)
            localChatMessage.time = "";
        }
        catch (ParseException localParseException)
        {
          localParseException.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(this.listView).add(0, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(j));
      }
      // A new ChatMessage goes in front as the load-more entry while the reported pageCount
      // exceeds the current page.
      if (WeShopMessageHistroyListView.getHistoryResult(this.listView).pageInfo.pageCount > WeShopMessageHistroyListView.getPage(this.listView))
      {
        ChatMessage localChatMessage = new ChatMessage();
        WeShopMessageHistroyListView.getMessages(this.listView).add(0, localChatMessage);
      }
      if (WeShopMessageHistroyListView.getPage(this.listView) > 1)
      {
        this.listView.adapter = ((ChatAdapter)WeShopMessageHistroyListView.getListView(this.listView).getAdapter());
        this.listView.adapter.items = WeShopMessageHistroyListView.getMessages(this.listView);
        this.listView.adapter.notifyDataSetChanged();
        // Selecting the row whose index equals the number of new messages keeps the view near
        // where the user was, instead of jumping to the top.
        WeShopMessageHistroyListView.getListView(this.listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size());
      }
      else
      {
        this.listView.adapter = new ChatAdapter(this.listView, WeShopMessageHistroyListView.getActivity(this.listView), WeShopMessageHistroyListView.getMessages(this.listView));
        WeShopMessageHistroyListView.getListView(this.listView).setAdapter(this.listView.adapter);
        WeShopMessageHistroyListView.getListView(this.listView).setSelection(this.listView.adapter.getCount());
      }
    }
    WeShopMessageHistroyListView.setLoading(this.listView, false);
    WeShopMessageHistroyListView.setPageCount(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).pageInfo.pageCount);
    // page comes from the server's pageIndex, which HistoryScrollListener compares with pageCount
    // before loading more.
    WeShopMessageHistroyListView.setPage(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).pageInfo.pageIndex);
  }
}
