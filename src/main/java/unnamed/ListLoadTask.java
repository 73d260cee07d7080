/*
 * Fetches list data in the background, then opens a BaseActivity screen carrying it or embeds a
 * CListView in a container. The loading dialog is shown as soon as the task is constructed.
 * loadList stores the result in listInfo. onPostExecute, on the UI thread, checks that field,
 * routes by mode, reports failures through ActionDispatcher and dismisses the dialog last.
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
import yxad.com.client2779769.view.CListView;

public final class ListLoadTask extends AsyncTask
{
    private Context context;

    private ActionItem actionItem;

    /**
     * 0 opens the screen with startActivity, 1 with startActivityForResult and code 60234, and a
     * negative value embeds the list. Other positive values open nothing.
     */
    private int mode;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    private Intent intent;

    private ListInfo listInfo;

    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] params)
    {
        return loadList();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (ListInfo)obj;
        // This reads the field that loadList filled, which is the same object passed in as obj.
        if (listInfo != null)
        {
            if (listInfo.status.success)
            {
                // A negative mode adds the view to the container instead of opening a screen
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", listInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // setFlags replaces any flags the intent had, leaving only NO_HISTORY, so the
                    // opened screen leaves the back stack when the user moves on.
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
                    CListView clistview = new CListView(context);
                    clistview.setLayoutParams(layoutParams);
                    clistview.init((BaseActivity)context, actionItem, listInfo);
                    container.addView(clistview);
                }
            } else
            {
                ActionDispatcher.showMessage((Activity)context, listInfo.status.message, listInfo.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public ListLoadTask(Context ctx, ActionItem actionitem, int displayMode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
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

    private ListInfo loadList()
    {
        try
        {
            // Only the context is passed, so this request does not depend on actionItem. Any
            // exception leaves listInfo null, and onPostExecute then shows the generic
            // errorstring6 message.
            listInfo = ApiClient.fetchList(context);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return listInfo;
    }
}
