/*
 * Task that reads TID and toUID from the action parameter and starts WeShopPayActivity for a
 * result, all from doInBackground; onPostExecute only closes the loading dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.WeShopPayActivity;

/**
 * 在线支付
 */
public final class PayTask extends AsyncTask {
	
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;
	
	public PayTask(Context context, ActionItem actionItem) 
	{
		this.context = context;
		this.actionItem = actionItem;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object... arg) 
	{
		long tid = 0;
		long toUID = 0;
		// The parameter is split on "&" and each piece on "=": "TID=12&toUID=7" gives tid 12 and
		// toUID 7.
		String[] tidstr = actionItem.actionParam.split("&");
		for(int i=0; i< tidstr.length; i++)
		{
			// Every piece is read, so both tid and toUID are taken when present. A missing one
			// stays 0.
			if(tidstr[i].indexOf("TID")>=0)
			{
				tid = Long.parseLong(tidstr[i].split("=")[1]);
				continue;
			}
			
			if(tidstr[i].indexOf("toUID")>=0)
			{
				toUID = Long.parseLong(tidstr[i].split("=")[1]);
				continue;
			}
		}
		
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUID);
		// The pay screen gets 60235 as a "ResultCode" extra, while the request code used is 60234.
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
		
		// Nothing is returned; onPostExecute ignores the result.
		return null;
	}

	@Override
	protected void onPostExecute(Object result2) 
	{
		progressDialog.dismiss();
		super.onPostExecute(result2);
	}
	

}
