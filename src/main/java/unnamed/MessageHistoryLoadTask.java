/*
 * Loads a message history in the background, then opens a BaseActivity screen carrying it or
 * embeds a message-history list view in a container. Creating the task shows a loading dialog.
 * loadMessageHistory stores the reply in messageInfo and returns it. onPostExecute null-checks the
 * returned value, routes a successful reply by mode, shows the server's or a generic error
 * otherwise, and finally dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask extends AsyncTask
{
    private Context context;

    private ActionItem actionItem;

    /**
     * 0 opens the screen with startActivity, 1 with startActivityForResult and code 60234, and a
     * negative value embeds the view. Other positive values open nothing.
     */
    private int mode;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    private Intent intent;

    private MessageHistoryInfo messageInfo;

    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] params)
    {
        return loadMessageHistory();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (MessageHistoryInfo)obj;
        // obj and messageInfo are the same reference here because loadMessageHistory returns the
        // field, so the branches below can use either.
        if (obj != null)
        {
            if (((MessageHistoryInfo) (obj)).status.success)
            {
                // A negative mode adds the view to the container instead of opening a screen
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Message", messageInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0)
                    {
                        context.startActivity(intent);
                    } else
                    if (mode == 1)
                    {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else
                {
                    WeShopMessageHistroyListView weshopmessagehistroylistview = new WeShopMessageHistroyListView(context);
                    weshopmessagehistroylistview.setLayoutParams(layoutParams);
                    // This init takes the data before the action item, the reverse of the order
                    // the other embedded views here receive them.
                    weshopmessagehistroylistview.init((BaseActivity)context, messageInfo, actionItem);
                    container.addView(weshopmessagehistroylistview);
                }
            } else
            {
                // The context is cast to BaseActivity here, so a reply with a failed status needs
                // a BaseActivity context, not just any Activity.
                ActionDispatcher.showMessage((BaseActivity)context, messageInfo.status.message, messageInfo.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public MessageHistoryLoadTask(Context ctx, ActionItem actionitem, int displayMode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
    {
        context = ctx;
        actionItem = actionitem;
        mode = displayMode;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private MessageHistoryInfo loadMessageHistory()
    {
        try
        {
            // actionParam selects the history and the two numbers are passed through unchanged. An
            // exception leaves messageInfo null, which onPostExecute reports with errorstring6.
            messageInfo = ApiClient.fetchMessageHistory(context, actionItem.actionParam, 10, 1);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return messageInfo;
    }
}
