/*
 * Fetches an HTML or detail page for an action item in the background, choosing both the request
 * and the view from actionItem.showType. For every request plusParams is appended to actionParam.
 * A non-negative openMode then opens BaseActivity with the page in its extras; a negative one
 * embeds a view chosen by showType in container. The loading dialog lasts from construction to the
 * end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.CommodityDetailPageView;
import yxad.com.client2779769.view.ContentShowView;
import yxad.com.client2779769.view.PersonDetailPageView;
import yxad.com.client2779769.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask
{
    /**
     * Appended as is after actionParam; for example actionParam "id=5" and plusParams "&p=2" send
     * "id=5&p=2".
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
    private HtmlPageInfo pageResult;

    @SuppressWarnings("synthetic-access")
    private HtmlPageInfo fetchPage()
    {
        try
        {
            // Types 2, 3 and 301 request with a fixed width of 200 and a final flag of true, while
            // every other type measures the screen and passes false.
            switch (actionItem.showType)
            {
            case 2:
                pageResult = ApiClient.fetchHtmlPage(context, actionItem.zid, actionItem.actionId, "", (new StringBuilder(String.valueOf(actionItem.actionParam))).append(plusParams).toString(), 1, 0, "", "", 200, actionItem, true);
                break;
            case 3:
            // Types 3 and 301 share fetchDetailPage; type 2 uses fetchHtmlPage, and neither passes
            // sourceId.
            case 301:
                pageResult = ApiClient.fetchDetailPage(context, actionItem.zid, actionItem.actionId, "", (new StringBuilder(String.valueOf(actionItem.actionParam))).append(plusParams).toString(), 1, 0, "", "", 200, actionItem, true);
                break;
            default:
				// Reading display metrics casts context to Activity, so this branch needs an
				// Activity context.
				DisplayMetrics metrics=new DisplayMetrics(); 
			    ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);  	
			    // The width is the screen width minus 40, so a 720-pixel screen gives 680; only an
			    // exact result of 0 is replaced by 280.
			    int displayCx = (metrics.widthPixels - 40);
			    if(displayCx == 0)
			    {
			    	displayCx = 280;
			    }
                // The NoOptimize value from the htmlshow preferences, 0 when unset, goes in the
                // slot where the other branches pass a literal 0.
                int stNoOpti = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
                pageResult = ApiClient.fetchHtmlPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, (new StringBuilder(String.valueOf(actionItem.actionParam))).append(plusParams).toString(), 1, stNoOpti, "", "", displayCx, actionItem, false);
                break;
            }
        }
        catch (Exception ee)
        {
            // An exception leaves pageResult null, which onPostExecute reports with the generic
            // error string.
            ee.printStackTrace();
        }
        return pageResult;
    }

    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object aobj[])
    {
        return fetchPage();
    }

    protected final void onPostExecute(Object obj)
    {
        HtmlPageInfo res = (HtmlPageInfo)obj;
        if (pageResult != null)
        {
            if (pageResult.status.success)
            {
                // Mode 0 starts BaseActivity, 1 starts it for a result with code 60234, higher
                // values build the intent only, and negative values embed.
                if (openMode >= 0)
                {
                    intent = new Intent(context, yxad.com.client2779769.BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", pageResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, NO_HISTORY keeps the launched screen off the back
                    // stack.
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
                    switch (actionItem.showType)
                    {
                    // The default label shares case 0, so any showType other than 2, 3 and 301 is
                    // shown in a ContentShowView.
                    default:
                    case 0:
                    {
                    	ContentShowView sView = new ContentShowView(context);
                    	sView.setLayoutParams(layoutParams);
                    	sView.init((BaseActivity)context, actionItem, pageResult);
                    	container.addView(sView);
                    	break;
                    }
                    // Each embedded view casts context to BaseActivity and uses the shared
                    // layoutParams and container.
                    case 3:
                    {
                    	 WeiboDetailPageView pageDetailView = new WeiboDetailPageView(context);
                         pageDetailView.setLayoutParams(layoutParams);
                         pageDetailView.init((BaseActivity)context, actionItem, pageResult);
                         container.addView(pageDetailView);
                    	break;
                    }
                    case 2:
					{
						CommodityDetailPageView pageDetailView = new CommodityDetailPageView(context);
						pageDetailView.setLayoutParams(layoutParams);
						pageDetailView.init((BaseActivity) context,actionItem,pageResult);
						container.addView(pageDetailView);
						break;
					}
                    case 301:
					{
						PersonDetailPageView pageDetailView = new PersonDetailPageView(context);
						pageDetailView.setLayoutParams(layoutParams);
						pageDetailView.init((BaseActivity)context, actionItem, pageResult);
						container.addView(pageDetailView);
						break;
					}	
                    }
                }
            } else
            {
                // A failed status shows the server's message, and the dismiss below still runs.
                ActionDispatcher.showMessage((Activity)context, pageResult.status.message, pageResult.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(yxad.com.client2779769.R.string.errorstring6), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * The string argument s becomes plusParams, and the dialog is shown here, so build the task on
     * the UI thread.
     */
    public HtmlPageLoadTask(Context baseContext, ActionItem actionitem, String s, int i, InnerItem inneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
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
