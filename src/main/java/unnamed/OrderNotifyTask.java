/*
 * Background task that calls the order notify-send-goods endpoint with the action parameter and
 * reports the outcome. It keeps only the StatusInfo object of the JSON reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import yxad.com.client2779769.R;

/**
 * 买家通知发货
 */
public final class OrderNotifyTask extends AsyncTask {
	
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;
	private AddressApiResult result;
	
	public OrderNotifyTask(Context context, ActionItem actionItem) 
	{
		this.context = context;
		this.actionItem = actionItem;
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... arg) 
	{
		return fetchNotifyResult();
	}

	@Override
	protected void onPostExecute(Object result2) 
	{
		AddressApiResult addressApiResult = (AddressApiResult) result2;
		
		if(addressApiResult != null)
		{
			// Only a successful reply shows its message; a reply whose success is false shows
			// nothing, though the dialog is still dismissed.
			if(addressApiResult.success)
			{
				ActionDispatcher.showMessage((Activity) context, addressApiResult.message, addressApiResult);
			}
		}
		else
		{
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.errorstring6), null);
		}
		
		progressDialog.dismiss();
		
		super.onPostExecute(result2);
	}
	
	private AddressApiResult fetchNotifyResult() 
	{
		try
		{
			String actionParam = actionItem.actionParam;
			// The action parameter is appended right after "?" and the common parameters follow it
			// directly, so the parameter string has to supply any separator between them.
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderNotifySendGoods." + UrlConfig.extension + "?" + actionParam + UrlConfig.getCommonParams(context);
			result = new AddressApiResult(HttpHelper.fetchJsonCached(context, url, 0, true, false).getJsonObject("StatusInfo"));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return result;
	} 

}
