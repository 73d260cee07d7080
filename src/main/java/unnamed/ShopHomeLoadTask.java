/*
 * Loads a shop's home index in the background, then opens a BaseActivity screen carrying it or
 * embeds a shop-home view in a container. Constructing the task shows a loading dialog.
 * loadShopHome fetches and parses the index into shopHomeIndex. onPostExecute reads that field,
 * routes a successful result by mode, reports failures through ActionDispatcher, and dismisses the
 * dialog at the end.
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
import yxad.com.client2779769.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask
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

    private ShopHomeIndex shopHomeIndex;

    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] params)
    {
        return loadShopHome();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (ShopHomeIndex)obj;
        // This checks the field filled in doInBackground, which is the same object as obj, so a
        // failed load reaches the errorstring6 branch.
        if (shopHomeIndex != null)
        {
            if (shopHomeIndex.status.success)
            {
                // A negative mode adds the view to the container instead of opening a screen
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", shopHomeIndex);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Leaving only NO_HISTORY set drops the opened screen from the back stack once
                    // the user navigates away from it.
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
                    WeShopShopHomeView weshopshophomeview = new WeShopShopHomeView(context);
                    weshopshophomeview.setLayoutParams(layoutParams);
                    weshopshophomeview.init((BaseActivity)context, actionItem, shopHomeIndex);
                    container.addView(weshopshophomeview);
                }
            } else
            {
                // A parsed reply with a failed status shows the server's own message and status.
                ActionDispatcher.showMessage((Activity)context, shopHomeIndex.status.message, shopHomeIndex.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public ShopHomeLoadTask(Context ctx, ActionItem actionitem, int displayMode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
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

    private ShopHomeIndex loadShopHome()
    {
        try
        {
            Context ctx = context;
            String query = actionItem.actionParam;
            String baseUrl = UrlConfig.getBaseUrl(ctx, "");
            // For actionParam "a=1", the URL is the base URL, /weshop/shop/wsindex., the
            // extension, ?a=1 and then the common parameters, with actionParam appended unencoded.
            String url = (new StringBuilder()).append(baseUrl).append("/weshop/shop/wsindex.").append(UrlConfig.extension).append("?").append(query).append(UrlConfig.getCommonParams(ctx)).toString();
            shopHomeIndex = new ShopHomeIndex(HttpHelper.fetchJsonCached(ctx, url, 0, true, false));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // On failure the dialog is dismissed here and again at the end of onPostExecute, which
            // also shows errorstring6 because shopHomeIndex stays null.
            progressDialog.dismiss();
        }
        return shopHomeIndex;
    }
}
