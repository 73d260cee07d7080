/*
 * Loads page 1 of friend activity, 20 entries, on a background thread; the request does not use
 * the action item's parameters. fetchFriendDynamic stores the result in friendDynamic, and
 * onPostExecute reads that field. A successful page goes to a new BaseActivity under the
 * "FriendDynamicList" extra or, with a negative openMode, into a WeShopFriendDynamicView added to
 * container. The loading dialog shown by the constructor is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask
{
    private final ActionItem actionItem;
    private final Context context;
    private final LayoutRelative container;
    /**
     * Null until the request succeeds, and still null after an exception.
     */
    private DynamicPage friendDynamic;
    private Intent intent;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog loadingDialog;
    private final InnerItem innerItem;
    private final int openMode;

    @SuppressWarnings("synthetic-access")
    private DynamicPage fetchFriendDynamic()
    {
        try
        {
        	friendDynamic = ApiClient.getFriendDynamics(context, 1, 20);
        }
        catch (Exception ee)
        {
            // The exception is only printed, so onPostExecute sees null and shows the generic
            // error string.
            ee.printStackTrace();
            loadingDialog.dismiss();
        }
        return friendDynamic;
    }

    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object aobj[])
    {
        return fetchFriendDynamic();
    }

    protected final void onPostExecute(Object obj)
    {
    	DynamicPage res = (DynamicPage)obj;
        if (friendDynamic != null)
        {
            // A reply with a failed status shows the server's message through ActionDispatcher
            // instead.
            if (friendDynamic.status.success)
            {
                // Non-negative modes launch BaseActivity: 0 plainly, 1 for a result with code
                // 60234, and higher values launch nothing.
                if (openMode >= 0)
                {
                    intent = new Intent(context, yxad.com.client2779769.BaseActivity.class);
                    intent.putExtra("FriendDynamicList", friendDynamic);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the launched screen is flagged NO_HISTORY and leaves the
                    // back stack once left.
                    if (!actionItem.keepHistory)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (openMode == 0)
                    {
                        context.startActivity(intent);
                    } else
                    if (openMode == 1)
                    {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else
                {
                	
                	WeShopFriendDynamicView mWeShopFriendDynamicView = new WeShopFriendDynamicView(context);
                	mWeShopFriendDynamicView.setLayoutParams(layoutParams);
                	// The embedded view receives only the loaded page, and context must be a
                	// BaseActivity for the cast.
                	mWeShopFriendDynamicView.init((BaseActivity)context, friendDynamic);
                	container.addView(mWeShopFriendDynamicView);
                	
                }
            } else
            {
                ActionDispatcher.showMessage((Activity)context, friendDynamic.status.message, friendDynamic.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(yxad.com.client2779769.R.string.errorstring6), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * The dialog is shown as soon as the task is built, so construct it on the UI thread just
     * before execute.
     */
    public FriendDynamicLoadTask(Context baseContext, ActionItem actionitem, int i, InnerItem inneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        context = baseContext;
        actionItem = actionitem;
        openMode = i;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        loadingDialog = LoadingDialog.create(baseContext);
        loadingDialog.show();
    }
}
