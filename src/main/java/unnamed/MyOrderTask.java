/*
 * Background task that loads the user's orders for the filter in the action parameter and shows
 * them as a BaseActivity or as an inline WeShopMyOrderView, depending on displayMode. The
 * constructor also picks a hint string from the last character of the action parameter. That hint
 * is passed, together with the orders, to whichever view shows them. A loading dialog covers the
 * request until onPostExecute.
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
import yxad.com.client2779769.view.WeShopMyOrderView;

/**
 * 我的订单列表
 */
public final class MyOrderTask extends AsyncTask {
	
	private Context context;
	private ActionItem actionItem;
	private int displayMode;
	private InnerItem innerItem;
	/**
	 * Stays null when the action parameter is null or empty, so no hint is passed on.
	 */
	private String hintStr = null;
	
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	
	private OrderInfo order;
	
	public MyOrderTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) 
	{
		this.context = context;
		this.actionItem = actionItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		if (actionItem.actionParam != null && !actionItem.actionParam.equals("")) 
		{
			// Only the final character is read as a digit. A parameter ending in "5" selects
			// warnstring19, while a parameter ending in a non-digit makes the constructor throw
			// NumberFormatException.
			int aid = Integer.parseInt(actionItem.actionParam.substring(actionItem.actionParam.length() - 1));
			switch (aid) {
			case 3:
				hintStr = context.getResources().getString(R.string.warnstring18);	
				break;
			case 6:
				hintStr = context.getResources().getString(R.string.warnstring21);
				break;
			case 5:
				hintStr = context.getResources().getString(R.string.warnstring19);
				break;
			case 4:
				hintStr = context.getResources().getString(R.string.warnstring20);
				break;
			case 8:
				hintStr = context.getResources().getString(R.string.warnstring22);
				break;
			// Digits without their own hint, such as 0 or 7, use the sign_empty string.
			default:
				hintStr = context.getResources().getString(R.string.sign_empty);
				break;	
			}
		}
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... arg) 
	{
		return fetchMyOrders();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		OrderInfo result2 = (OrderInfo) result;
		
		if (result2 != null) 
		{
			if (result2.status.success) 
			{
				if (displayMode >= 0) 
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", order);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// The hint and the raw action parameter go with the orders to either display
					// path.
					intent.putExtra("hintStr", hintStr);
					
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// Mode 0 starts the screen normally; mode 1 starts it for request code 60234.
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopMyOrderView orderView = new WeShopMyOrderView(context);
					orderView.setLayoutParams(layoutParams);
					orderView.init((BaseActivity) context, order, hintStr, actionItem.actionParam);
					container.addView(orderView);
				}
			} else {
				// On a failed status, order and result2 are the same object, so this shows the
				// server's message.
				ActionDispatcher.showMessage((BaseActivity) context, order.status.message, order.status);
			}
		}
		else 
		{
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		} 
		
		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
	private OrderInfo fetchMyOrders() 
	{
		try 
		{
			// An ApiClient failure is printed and leaves order null, and onPostExecute reports
			// that as a network error.
			order = ApiClient.getMyOrders(context, actionItem.actionParam, 20, 1);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return order;
	}
}
