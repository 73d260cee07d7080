/*
 * Fetches the first page of favourite items over HTTP in the background, then either opens
 * BaseActivity with the list in its extras or embeds a CListView, depending on openMode. The
 * loading dialog appears at construction and is dismissed at the end of onPostExecute.
 * doInBackground stores the result in favoriteList, and onPostExecute reads that field, which
 * holds the same value as its argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.CListView;

public final class FavoriteListLoadTask extends AsyncTask
{
    private final ActionItem actionItem;
    private final Context context;
    private final LayoutRelative container;
    private Intent intent;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog loadingDialog;
    private final InnerItem innerItem;
    private ListInfo favoriteList;
    /**
     * Below 0 embeds a CListView in container; 0 and 1 launch BaseActivity, the latter for a
     * result with code 60234; larger values launch nothing.
     */
    private final int openMode;

    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object aobj[])
    {
        try
        {
        	final String actionParam = actionItem.actionParam;
            Context mContext = context;
            // The URL is built as base URL + "/weshop/item/WsItemFavList." + extension + "?" +
            // actionParam + "&CurrentPage=1&PageSize=20" + common parameters, so actionParam must
            // already be query text.
            String url = (new StringBuilder(String.valueOf(UrlConfig.getBaseUrl(mContext, "")))).append("/weshop/item/WsItemFavList.").append(UrlConfig.extension).append("?").append(actionParam).append("&CurrentPage=").append(1).append("&PageSize=").append(20).append(UrlConfig.getCommonParams(mContext)).toString();
            favoriteList = new ListInfo(HttpHelper.fetchJsonCached(mContext, url, 0, true, false));
        }
        catch (Exception ee)
        {
            // On an exception favoriteList stays null, which onPostExecute reports with the
            // generic error string.
            ee.printStackTrace();
            loadingDialog.dismiss();
        }
        return favoriteList;
    }

    protected final void onPostExecute(Object obj)
    {
    		ListInfo res = (ListInfo)obj;
        if (favoriteList != null)
        {
            // A reply with a failed status shows its own message and status through
            // ActionDispatcher.
            if (favoriteList.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, yxad.com.client2779769.BaseActivity.class);
                    intent.putExtra("ListInfo", favoriteList);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, NO_HISTORY keeps the opened screen off the back stack
                    // after the user leaves it.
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
                	CListView mCListView = new CListView(context);
                	mCListView.setLayoutParams(layoutParams);
                	// Embedding casts context to BaseActivity and needs non-null container and
                	// layoutParams.
                	mCListView.init((BaseActivity)context, actionItem, favoriteList);
                	container.addView(mCListView);
                }
            } else
            {
                ActionDispatcher.showMessage((Activity)context, favoriteList.status.message, favoriteList.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(yxad.com.client2779769.R.string.errorstring6), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * Building the task shows the dialog at once, so construct it on the UI thread right before
     * execute.
     */
    public FavoriteListLoadTask(Context baseContext, ActionItem actionitem, int i, InnerItem inneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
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
