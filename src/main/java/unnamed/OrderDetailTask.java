/*
 * Background task that loads one order's details using the action parameter. As displayMode
 * chooses, it shows them in a BaseActivity, started plainly or for a result, or as a
 * WeShopOrderDetailPage added to a container. A loading dialog stays up from construction through
 * onPostExecute. There, a failed status shows the server message and a null result shows a generic
 * error.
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
import yxad.com.client2779769.view.WeShopOrderDetailPage;

/**
 * 订单详情
 */
public final class OrderDetailTask extends AsyncTask {
	
	private Context context;
	private ActionItem actionItem;
	private int displayMode;
	private InnerItem innerItem;
	
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	
	/**
	 * Written by fetchOrderDetail on the background thread and read in onPostExecute on the UI
	 * thread.
	 */
	private OrderDetail orderInfo;
	
	public OrderDetailTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) 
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
		// Only network work runs here; building intents or views has to wait for onPostExecute.
		return fetchOrderDetail();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		OrderDetail result2 = (OrderDetail) result;
		
		if (result2 != null) 
		{
			if (result2.status.success) 
			{
				// Modes of zero or above open a new screen that carries the detail and the action
				// item fields as extras; negative modes build the page inline.
				if (displayMode >= 0) 
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo", orderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepHistory, the detail screen leaves no back-stack entry.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopOrderDetailPage orderView = new WeShopOrderDetailPage(context);
					orderView.setLayoutParams(layoutParams);
					orderView.init((BaseActivity) context, orderInfo);
					container.addView(orderView);
				}
			} else {
				ActionDispatcher.showMessage((BaseActivity) context, result2.status.message, result2.status);
			}
		}
		else 
		{
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		} 
		
		// Dismissed whichever branch ran.
		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
	private OrderDetail fetchOrderDetail() 
	{
		try 
		{
			// An exception is printed and leaves orderInfo null.
			orderInfo = ApiClient.getOrderDetail(context, actionItem.actionParam);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return orderInfo;
	}
}
