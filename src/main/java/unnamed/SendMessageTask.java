/*
 * Sends the typed chat message on a background thread. It appends the URL-encoded input text and
 * the common parameters to the history view's action parameter, then calls WsMsgAdd. It posts
 * MessageSendDoneTask on success or MessageSendSuccessTask when the status reports failure.
 */
package unnamed;

import java.net.URLEncoder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class SendMessageTask
  implements Runnable
{
  final ChatSendClickListener holder;

  public SendMessageTask(ChatSendClickListener holder)
  {
    this.holder = holder;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.holder.historyView);
      String query = WeShopMessageHistroyListView.getActionItem(this.holder.historyView).actionParam + "&Msg=" + URLEncoder.encode(WeShopMessageHistroyListView.getInputBar(this.holder.historyView).getMessage()) + UrlConfig.getCommonParams(activity);
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlConfig.extension + "?" + query;
      MessageSendResult result = new MessageSendResult(HttpHelper.fetchJsonCached(activity, url, 0, true, false));
      if (!result.status.success)
      {
        WeShopMessageHistroyListView.getUiHandler(this.holder.historyView).post(new MessageSendSuccessTask(this, result));
        return;
      }
      WeShopMessageHistroyListView.getUiHandler(this.holder.historyView).post(new MessageSendDoneTask(this, result));
      return;
    }
    catch (Exception e)
    {
      // Exceptions are only printed and nothing is posted, so the input bar keeps its text.
      e.printStackTrace();
    }
  }
}
