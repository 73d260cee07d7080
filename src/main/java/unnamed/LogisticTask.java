/*
 * Background task that loads logistics tracking for the action parameter. Depending on
 * displayMode, it shows the result in a BaseActivity, started plainly or for a result, or as a
 * WeShopLogisticView added to a container. A loading dialog covers the request from construction
 * until onPostExecute. There, a failed status or a null result is reported as a message.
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
import yxad.com.client2779769.view.WeShopLogisticView;

/**
 * 物流跟踪
 */
public final class LogisticTask extends AsyncTask {
	
	private Context context;
	private ActionItem actionItem;
	private int displayMode;
	private InnerItem innerItem;
	
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	
	/**
	 * Filled by fetchLogistic; it is null when ApiClient throws, and onPostExecute treats that as
	 * a network error message.
	 */
	private LogisticInfo logistic;
	
	public LogisticTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) 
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
		// Runs off the UI thread; only the fetch happens here, and all view work waits for
		// onPostExecute.
		return fetchLogistic();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		LogisticInfo result2 = (LogisticInfo) result;
		
		if (result2 != null) 
		{
			if (result2.status.success) 
			{
				// A negative displayMode means inline display: the view is built inside the
				// current activity with the supplied layout params and container.
				if (displayMode >= 0) 
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", logistic);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// Mode 1 waits for a result under request code 60234.
					if (displayMode == 0) {
						context.startActivity(intent);
					} else if (displayMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopLogisticView logisticView = new WeShopLogisticView(context);
					logisticView.setLayoutParams(layoutParams);
					logisticView.init((BaseActivity) context, logistic);
					container.addView(logisticView);
				}
			} else {
				ActionDispatcher.showMessage((BaseActivity) context, result2.status.message, result2.status);
			}
		}
		else 
		{
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		} 
		
		// Dismissed after the result is handled, whichever branch ran.
		progressDialog.dismiss();
		
		super.onPostExecute(result);
	}
	
	private LogisticInfo fetchLogistic() 
	{
		try 
		{
			// The action parameter is handed to ApiClient as it is.
			logistic = ApiClient.getLogistic(context, actionItem.actionParam);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return logistic;
	}

}
