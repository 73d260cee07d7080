/*
 * Loads one shop item's details in the background, then opens a BaseActivity screen with them or
 * embeds a detail-page view in a container. The constructor shows a loading dialog. loadItemDetail
 * builds the details URL from actionItem.sourceId and parses the JSON reply into itemInfo.
 * onPostExecute then routes the result by mode or shows an error, dismissing the dialog at the
 * end.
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
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ItemDetailLoadTask extends AsyncTask
{
    private Context context;

    private ActionItem actionItem;

    /**
     * This selects the outcome: 0 uses startActivity, 1 uses startActivityForResult with code
     * 60234, and a negative value adds a WeShopDetailPageView to container. Any other positive
     * value starts nothing.
     */
    private int mode;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    private Intent intent;

    private DetailConfig itemInfo;

    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] params)
    {
        return loadItemDetail();
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (DetailConfig)obj;
        // itemInfo stays null after any failure in loadItemDetail, and this branch turns that into
        // the generic errorstring6 message.
        if (itemInfo != null)
        {
            // A reply that arrives but reports failure shows the server's own message along with
            // its status.
            if (itemInfo.status.success)
            {
                // A negative mode adds the view to the container instead of opening a screen
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", itemInfo);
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
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else
                {
                    WeShopDetailPageView weshopdetailpageview = new WeShopDetailPageView(context);
                    weshopdetailpageview.setLayoutParams(layoutParams);
                    weshopdetailpageview.bind((BaseActivity)context, actionItem, itemInfo);
                    container.addView(weshopdetailpageview);
                }
            } else
            {
                ActionDispatcher.showMessage((Activity)context, itemInfo.status.message, itemInfo.status);
            }
        } else
        {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.errorstring6), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public ItemDetailLoadTask(Context ctx, ActionItem actionitem, int displayMode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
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

    private DetailConfig loadItemDetail()
    {
        try
        {
            Context ctx = context;
            // sourceId must parse as a decimal long. Non-numeric text throws
            // NumberFormatException, which the catch below absorbs, leaving itemInfo null.
            long itemId = Long.parseLong(actionItem.sourceId);
            String baseUrl = UrlConfig.getBaseUrl(ctx, "");
            // For sourceId "42", the URL is the base URL, then /weshop/item/WsItemDetails. with
            // UrlConfig.extension, then ?itemId=42, then the common parameters appended unchanged.
            String url = (new StringBuilder()).append(baseUrl).append("/weshop/item/WsItemDetails.").append(UrlConfig.extension).append("?itemId=").append(itemId).append(UrlConfig.getCommonParams(ctx)).toString();
            itemInfo = new DetailConfig(HttpHelper.fetchJsonCached(ctx, url, 0, true, false));
        }
        catch (Exception exception)
        {
            // Unlike the home-page task, this catch does not dismiss the dialog; onPostExecute
            // dismisses it.
            exception.printStackTrace();
        }
        return itemInfo;
    }
}
