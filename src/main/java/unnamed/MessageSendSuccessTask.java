/*
 * Posted by SendMessageTask when the server reply's status is not successful; it shows that status
 * message through the history view on the UI thread.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopMessageHistroyListView;

final class MessageSendSuccessTask
  implements Runnable
{
  private SendMessageTask sendTask;
  private MessageSendResult result;

  MessageSendSuccessTask(SendMessageTask sendTask, MessageSendResult result)
  {
    this.sendTask = sendTask;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showMessage(this.sendTask.holder.historyView, WeShopMessageHistroyListView.getActivity(this.sendTask.holder.historyView), this.result.status.message);
  }
}
