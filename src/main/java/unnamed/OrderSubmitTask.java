/*
 * Background task that sends an order confirmation request built from the action parameter. It
 * then shows the resulting order in a BaseActivity or in an inline WeShopOrderSubmitView, as
 * displayMode selects. A loading dialog covers the work from construction to onPostExecute. A
 * failed status shows its message, and a null result shows a generic error.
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
import yxad.com.client2779769.view.WeShopOrderSubmitView;

/**
 * 提交订单
 */
public final class OrderSubmitTask extends AsyncTask {
	
	private Context context;
	private ActionItem actionItem;
	private int displayMode;
	private InnerItem innerItem;
	
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	
	/**
	 * Set by fetchOrderSubmit; null if building the URL, the request or the parsing throws.
	 */
	private OrderSubmitResult order;
	
	public OrderSubmitTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) 
	{
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... arg) 
	{
		return fetchOrderSubmit();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		OrderSubmitResult result2 = (OrderSubmitResult) result;
		
		if (result2 != null) 
		{
			// This result keeps its success flag and message in statusInfo, not status.
			if (result2.statusInfo.success) 
			{
				// Modes 0 and above open a screen with the order under the "WsOrderInfo" extra;
				// negative modes add the view to the container.
				if (displayMode >= 0) 
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", order);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// Mode 1 uses request code 60234, so the calling activity can receive the
					// result.
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopOrderSubmitView submitView = new WeShopOrderSubmitView(context);
					submitView.setLayoutParams(layoutParams);
					submitView.init((BaseActivity) context, order);
					container.addView(submitView);
				}
			} else {
				ActionDispatcher.showMessage((Activity) context, result2.statusInfo.message, result2.statusInfo);
			}
		}
		else 
		{
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		} 
		
		// Dismissed on every path.
		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
	private OrderSubmitResult fetchOrderSubmit() 
	{
		try 
		{
			String urlStr = UrlConfig.getBaseUrl(context, "");
			
			String actionParam = actionItem.actionParam;
			// No "?" is added after the extension, so the action parameter has to start the query
			// string itself, and the common parameters follow it with no separator added.
			urlStr += "/weshop/order/WsOrderConfirm." + UrlConfig.extension + actionParam + UrlConfig.getCommonParams(context);
			order = new OrderSubmitResult(HttpHelper.fetchJsonCached(context, urlStr, 0, true, false));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return order;
	}
}
