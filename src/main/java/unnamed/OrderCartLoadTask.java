/*
 * Requests the order-cart confirmation page in the background. Once it arrives, the task starts a
 * CartCountTask and then opens a BaseActivity screen with the data or embeds an order-cart view in
 * a container. The constructor shows a loading dialog, loadOrderCart fills orderCartInfo, and
 * onPostExecute routes the result by mode or reports a failure before dismissing the dialog.
 * onCancelled also cancels the CartCountTask if one was created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.WeShopOrderCartView;

public final class OrderCartLoadTask extends AsyncTask
{
    private CartConfirmInfo orderCartInfo;

    /**
     * This is created only after a successful load, so it is null until onPostExecute reaches that
     * branch; onCancelled checks for null.
     */
    private CartCountTask cartConfirmTask;

    private Context context;

    private ActionItem actionItem;

    /**
     * 0 opens with startActivity, 1 with startActivityForResult and request code 60123 (not the
     * 60234 the other load tasks use), and a negative value embeds the view. Other positive values
     * open nothing.
     */
    private int mode;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    private Intent intent;

    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] params)
    {
        return loadOrderCart();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (CartConfirmInfo)obj;
        if (obj != null)
        {
            if (((CartConfirmInfo) (obj)).status.success)
            {
                cartConfirmTask = new CartCountTask(context, null, null);
                // executeOnExecutor exists only from API level 11, so older systems fall back to
                // plain execute.
                if (Build.VERSION.SDK_INT >= 11)
                {
                    // With an unbounded LinkedBlockingQueue, this pool never grows past its 3 core
                    // threads, because extra threads are only added when the queue is full.
                    ThreadPoolExecutor confirmPool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                    cartConfirmTask.executeOnExecutor(confirmPool);
                    // shutdown still runs the task already submitted; it only refuses new work and
                    // lets the pool's threads end once the queue is empty.
                    confirmPool.shutdown();
                } else
                {
                    cartConfirmTask.execute();
                }
                // A negative mode adds the view to the container instead of opening a screen
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderCartConfirmInfo", orderCartInfo);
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
                        ((Activity)context).startActivityForResult(intent, 60123);
                    }
                } else
                {
                    WeShopOrderCartView weshopordercartview = new WeShopOrderCartView(context);
                    weshopordercartview.setLayoutParams(layoutParams);
                    weshopordercartview.init((BaseActivity)context, orderCartInfo);
                    container.addView(weshopordercartview);
                }
            } else
            {
                ActionDispatcher.showMessage((Activity)context, ((CartConfirmInfo) (obj)).status.message, ((CartConfirmInfo) (obj)).status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public OrderCartLoadTask(Context ctx, ActionItem actionitem, int displayMode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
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

    private CartConfirmInfo loadOrderCart()
    {
        try
        {
            Context ctx = context;
            String query = actionItem.actionParam;
            String baseUrl = UrlConfig.getBaseUrl(ctx, "");
            // For actionParam "a=1", the URL is the base URL, /weshop/order/WsOrderCartConfirm.,
            // the extension, ?a=1 and then the common parameters. actionParam is appended without
            // encoding.
            String url = (new StringBuilder()).append(baseUrl).append("/weshop/order/WsOrderCartConfirm.").append(UrlConfig.extension).append("?").append(query).append(UrlConfig.getCommonParams(ctx)).toString();
            orderCartInfo = new CartConfirmInfo(HttpHelper.fetchJsonCached(ctx, url, 0, true, false));
        }
        catch (Exception exception)
        {
            // A failure leaves orderCartInfo null, which onPostExecute turns into errorstring6.
            exception.printStackTrace();
        }
        return orderCartInfo;
    }

    @Override
    protected final void onCancelled()
    {
        if (cartConfirmTask != null)
        {
            cartConfirmTask.cancel(true);
        }
        super.onCancelled();
    }
}
