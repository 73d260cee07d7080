/*
 * Runs on the UI handler after a chat message is sent. It decides whether the new message shows
 * its timestamp, appends it to the history list, then refreshes or creates the ChatAdapter and
 * clears the input bar. The last-message time stored on the history view is updated here, so the
 * next message is compared against this one.
 */
package unnamed;

import java.text.ParseException;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class MessageSendDoneTask
  implements Runnable
{
  private SendMessageTask sendTask;
  private MessageSendResult result;

  MessageSendDoneTask(SendMessageTask sendTask, MessageSendResult result)
  {
    this.sendTask = sendTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // Stays 0 when no previous time is stored. The gap is then measured from the epoch, which is
    // far over 20 minutes, so the timestamp is kept.
    long lastTime = 0L;
    try
    {
      if ((WeShopMessageHistroyListView.getLastMessageTime(this.sendTask.holder.historyView) != null) && (!WeShopMessageHistroyListView.getLastMessageTime(this.sendTask.holder.historyView).equals("")))
        lastTime = WeShopMessageHistroyListView.getDateFormat(this.sendTask.holder.historyView).parse(WeShopMessageHistroyListView.getLastMessageTime(this.sendTask.holder.historyView)).getTime();
      // The result is whole minutes, rounded down. For example, 10:00 to 10:19:59 gives 19, which
      // blanks the time, while 10:00 to 10:20 gives 20, which keeps it.
      long elapsedMinutes = (WeShopMessageHistroyListView.getDateFormat(this.sendTask.holder.historyView).parse(this.result.chatMessage.time).getTime() - lastTime) / 1000L / 60L;
      WeShopMessageHistroyListView.setLastMessageTime(this.sendTask.holder.historyView, this.result.chatMessage.time);
      // no timestamp when the previous message is less than 20 minutes older
      if (elapsedMinutes < 20L)
        this.result.chatMessage.time = "";
    }
    catch (ParseException e)
    {
      // If either time fails to parse, the message keeps its time and the stored last time is not
      // updated, but the message is still appended below.
      e.printStackTrace();
    }
    WeShopMessageHistroyListView.getMessages(this.sendTask.holder.historyView).add(this.result.chatMessage);
    if (this.sendTask.holder.historyView.adapter == null)
    {
      this.sendTask.holder.historyView.adapter = new ChatAdapter(this.sendTask.holder.historyView, WeShopMessageHistroyListView.getActivity(this.sendTask.holder.historyView), WeShopMessageHistroyListView.getMessages(this.sendTask.holder.historyView));
      WeShopMessageHistroyListView.getListView(this.sendTask.holder.historyView).setAdapter(this.sendTask.holder.historyView.adapter);
    }
    else
    {
      this.sendTask.holder.historyView.adapter.notifyDataSetChanged();
      // Scrolls to the last index so the message just added is visible.
      WeShopMessageHistroyListView.getListView(this.sendTask.holder.historyView).setSelection(WeShopMessageHistroyListView.getMessages(this.sendTask.holder.historyView).size() - 1);
    }
    WeShopMessageHistroyListView.getInputBar(this.sendTask.holder.historyView).setMessage("");
  }
}
