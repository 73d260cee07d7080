/*
 * Loads the current user's info in the background. The request takes only the context, and
 * plusParams is carried along to whatever shows the result. On success, a non-negative openMode
 * opens BaseActivity with the info under "UserInfo" and plusParams under "PlusParams"; a negative
 * one embeds a WeShopUserInfoView in container. The loading dialog lasts from construction to the
 * end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask
{
    /**
     * Not sent with the request; it is passed to the launched activity or to the embedded view's
     * init.
     */
    private final String plusParams;
    private final ActionItem actionItem;
    private final Context context;
    private final LayoutRelative container;
    private Intent intent;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog loadingDialog;
    private final InnerItem innerItem;
    private final int openMode;
    private UserInfo userInfo;

    @SuppressWarnings("synthetic-access")
    private UserInfo fetchUserInfo()
    {
        try
        {
        	userInfo = ApiClient.fetchUserInfo(context);
        }
        catch (Exception ee)
        {
            // The exception is only printed, leaving userInfo null so onPostExecute shows the
            // generic error string.
            ee.printStackTrace();
        }
        return userInfo;
    }

    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object aobj[])
    {
        return fetchUserInfo();
    }

    protected final void onPostExecute(Object obj)
    {
    	UserInfo res = (UserInfo)obj;
        if (res != null)
        {
            if (res.status.success)
            {
                // Mode 0 starts BaseActivity, 1 starts it for a result with code 60234, higher
                // values launch nothing, and negative values embed.
                if (openMode >= 0)
                {
                    intent = new Intent(context, yxad.com.client2779769.BaseActivity.class);
                    intent.putExtra("UserInfo", userInfo);
                    intent.putExtra("PlusParams", plusParams);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, NO_HISTORY drops the opened screen from the back stack
                    // once it is left.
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
                	
                	WeShopUserInfoView userInfoView = new WeShopUserInfoView(context);
                	userInfoView.setLayoutParams(layoutParams);
                	// Embedding casts context to BaseActivity and needs non-null container and
                	// layoutParams.
                	userInfoView.init((BaseActivity)context, userInfo, plusParams);
                	container.addView(userInfoView);
                	
                }
            } else
            {
                // A failed status shows the server's own message, and the dismiss below still
                // runs.
                ActionDispatcher.showMessage((Activity)context, res.status.message, res.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(yxad.com.client2779769.R.string.errorstring6), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * The string argument s becomes plusParams, and the dialog is shown here, so construct the
     * task on the UI thread.
     */
    public UserInfoLoadTask(Context baseContext, ActionItem actionitem, String s, int i, InnerItem inneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
    {
        context = baseContext;
        actionItem = actionitem;
        openMode = i;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        plusParams = s;
        loadingDialog = LoadingDialog.create(baseContext);
        loadingDialog.show();
    }
}
