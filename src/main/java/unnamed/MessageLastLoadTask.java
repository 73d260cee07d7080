/*
 * Loads the latest messages in the background, then opens a BaseActivity screen carrying them or
 * embeds a latest-message list view in a container. The loading dialog appears when the task is
 * constructed. loadLastMessage keeps the reply in lastMessageInfo and returns it. onPostExecute
 * checks the returned value, routes a successful reply by mode, reports a failed or missing one
 * through ActionDispatcher, and dismisses the dialog.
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
import yxad.com.client2779769.view.WeShopMessageLastListView;

public final class MessageLastLoadTask extends AsyncTask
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

    private LastMessageInfo lastMessageInfo;

    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] params)
    {
        return loadLastMessage();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (LastMessageInfo)obj;
        if (obj != null)
        {
            // A reply that parsed but reports failure shows the server's message with its status;
            // a null reply gets errorstring6 instead.
            if (((LastMessageInfo) (obj)).status.success)
            {
                // A negative mode adds the view to the container instead of opening a screen
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LastMsgItemInfo", lastMessageInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory)
                    {
                        // Leaving only NO_HISTORY set means the opened screen is dropped from the
                        // back stack once the user navigates away from it.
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
                    WeShopMessageLastListView weshopmessagelastlistview = new WeShopMessageLastListView(context);
                    weshopmessagelastlistview.setLayoutParams(layoutParams);
                    // Only the activity and the fetched data are passed; this view does not
                    // receive actionItem.
                    weshopmessagelastlistview.init((BaseActivity)context, lastMessageInfo);
                    container.addView(weshopmessagelastlistview);
                }
            } else
            {
                ActionDispatcher.showMessage((Activity)context, ((LastMessageInfo) (obj)).status.message, ((LastMessageInfo) (obj)).status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public MessageLastLoadTask(Context ctx, ActionItem actionitem, int displayMode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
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

    private LastMessageInfo loadLastMessage()
    {
        try
        {
            // Neither actionItem nor its actionParam is used, so the same call is made whatever
            // action started the task. Failures leave lastMessageInfo null.
            lastMessageInfo = ApiClient.fetchLastMessages(context, 20, 1);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return lastMessageInfo;
    }
}
