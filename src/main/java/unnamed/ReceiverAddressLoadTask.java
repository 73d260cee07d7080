/*
 * Loads the user's receiver address list in the background; the request takes only the context.
 * The result is kept in receiverInfo. On success it is either passed to a new BaseActivity under
 * "ReceiverInfo" or, for a negative openMode, shown in a WeShopReceiverAddressMgtView added to
 * container. The constructor shows a loading dialog, and the end of onPostExecute dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressLoadTask extends AsyncTask
{
    private final ActionItem actionItem;
    private final Context context;
    private final LayoutRelative container;
    private Intent intent;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog loadingDialog;
    private final InnerItem innerItem;
    private final int openMode;
    /**
     * Set by fetchReceiverAddress and null after an exception; onPostExecute passes this field on.
     */
    private AddressListResponse receiverInfo;

    @SuppressWarnings("synthetic-access")
    private AddressListResponse fetchReceiverAddress()
    {
        try
        {
        	receiverInfo = ApiClient.getAddressList(context);
        }
        catch (Exception ee)
        {
            // Only printed, so the null result reaches onPostExecute and shows the generic error
            // string.
            ee.printStackTrace();
        }
        return receiverInfo;
    }

    @SuppressWarnings("synthetic-access")
    protected final Object doInBackground(Object aobj[])
    {
        return fetchReceiverAddress();
    }

    protected final void onPostExecute(Object obj)
    {
    	AddressListResponse res = (AddressListResponse)obj;
        if (res != null)
        {
            if (res.status.success)
            {
                // Mode 0 starts BaseActivity, 1 starts it for a result with code 60234, higher
                // values launch nothing, and negative values embed.
                if (openMode >= 0)
                {
                    intent = new Intent(context, yxad.com.client2779769.BaseActivity.class);
                    intent.putExtra("ReceiverInfo", receiverInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the address screen is flagged NO_HISTORY and is not kept
                    // on the back stack.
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
                	
                	WeShopReceiverAddressMgtView viewMgtView = new WeShopReceiverAddressMgtView(context);
                	viewMgtView.setLayoutParams(layoutParams);
                	// The view gets only the address data; context must be a BaseActivity for the
                	// cast.
                	viewMgtView.init((BaseActivity)context, receiverInfo);
                	container.addView(viewMgtView);
                	
                }
            } else
            {
                // A failed status shows the server's message, and the dialog is still dismissed
                // below.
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
     * The dialog appears at construction, so build the task on the UI thread right before execute.
     */
    public ReceiverAddressLoadTask(Context baseContext, ActionItem actionitem, int i, InnerItem inneritem, LayoutRelative layoutrelative, android.widget.RelativeLayout.LayoutParams layoutparams)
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
