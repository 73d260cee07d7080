/*
 * Sends a close-order request in the background, then either refreshes the order list on the
 * current screen or finishes the activity with a result. closeOrder reads the reply's StatusInfo
 * object and, for an in-place refresh with a non-null orderId, also refetches the orders.
 * onPostExecute binds those orders or calls setResult(60235) and finish, shows an error on
 * failure, and dismisses the loading dialog shown at construction.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

public final class OrderCloseTask extends AsyncTask
{
    /**
     * The constructor casts its context to BaseActivity, so it throws ClassCastException for any
     * other context.
     */
    private BaseActivity activity;

    private ActionItem actionItem;

    private String orderId;

    /**
     * This is set only when the close succeeded, refreshInPlace is on and orderId is not null; it
     * stays null otherwise.
     */
    private OrderInfo orderInfo;

    private LoadingDialog progressDialog;

    private AddressApiResult closeResult;

    protected final Object doInBackground(Object[] params)
    {
        return closeOrder();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (AddressApiResult)obj;
        if (obj != null)
        {
            if (((AddressApiResult) (obj)).success)
            {
                // Refresh the current page when possible, otherwise close it with a result
                if (activity.backPressListener != null && actionItem.refreshInPlace)
                {
                    activity.backPressListener.bindOrders(orderInfo);
                } else
                {
                    activity.setResult(60235);
                    activity.finish();
                }
            } else
            {
                ActionDispatcher.showMessage(activity, ((AddressApiResult) (obj)).message, ((AddressApiResult) (obj)));
            }
        } else
        {
            // A null result means the request or its parsing threw, so no server message exists
            // and the generic errorstring6 text is shown.
            ActionDispatcher.showMessage(activity, activity.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public OrderCloseTask(Context context, ActionItem actionitem, String id)
    {
        activity = (BaseActivity)context;
        actionItem = actionitem;
        orderId = id;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private AddressApiResult closeOrder()
    {
        try
        {
            BaseActivity baseactivity = activity;
            String query = actionItem.actionParam;
            String baseUrl = UrlConfig.getBaseUrl(baseactivity, "");
            String url = (new StringBuilder()).append(baseUrl).append("/weshop/order/WsOrderClose.").append(UrlConfig.extension).append("?").append(query).append(UrlConfig.getCommonParams(baseactivity)).toString();
            closeResult = new AddressApiResult(HttpHelper.fetchJsonCached(baseactivity, url, 0, true, false).getJsonObject("StatusInfo"));
            // orderId is the list's own query; an empty one is the list of all orders.
            if (closeResult.success && actionItem.refreshInPlace && orderId != null)
            {
                orderInfo = ApiClient.getMyOrders(activity, orderId, 20, 1);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return closeResult;
    }
}
