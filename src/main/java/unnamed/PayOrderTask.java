/*
 * Submits the order for payment on a background thread and stores the server's PayResponse on the
 * activity. Back on the UI thread it continues with the payment flow chosen by payType. A false
 * result, from a refused order or any exception, only dismisses the progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;

public final class PayOrderTask extends AsyncTask {
	final WeShopPayActivity activity;
	private String orderIds;
	private long orderId;
    private Context context;
    private int payType;
	public PayOrderTask(WeShopPayActivity a, String ids, long id, Context c, int pt) {
		activity = a;
		orderId = id;
		orderIds = ids;
		context = c;
		payType = pt;
	}
	@Override
	protected final Object doInBackground(Object... params) {
		return submitOrder();
	}
	@Override
	protected final void onPostExecute(Object result) {
		if ((Boolean)result) {
			try {
				switch (payType) {
		        case 1:
		        	PayRequest payRequest = new PayRequest();
		        	// Type 1 passes the trade number and the activity's pay handler to PayRequest.
		        	// Only when requestPay returns true is the current progress dialog replaced by
		        	// a new paying dialog.
		        	boolean payResult = payRequest.requestPay(
		        			WeShopPayActivity.getPayInfo(activity).tradeNo, WeShopPayActivity.getPayHandler(activity), 1, activity);
		        	if (payResult) {
		        		activity.dismissProgress();
		        		WeShopPayActivity.setProgressDialog(activity, 
		        				ApiClient.showProgressDialog(activity, null, 
		        						activity.getString(R.string.paying), false));
		        	}
		            break;
		        case 2:
		        	{
		        		activity.dismissProgress();
		        		String tradeNo = WeShopPayActivity.getPayInfo(activity).tradeNo;
		        		// Type 2 closes the progress dialog before calling
		        		// UnionPayHelper.startUnionPay with the trade number. Any non-zero return
		        		// shows the install prompt, whose buttons go to InstallOkListener and
		        		// InstallCancelListener.
		        		int start = UnionPayHelper.startUnionPay(activity, null, null, tradeNo, "00");
		        		if (start != 0){			        			
		        			// 没有安装的时候触发
		        			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		        			dialog.setIcon(R.drawable.icon32x32)
		        					.setTitle(R.string.prompt)
		        					.setMessage(R.string.msg_install_unionpay)
		        					.setPositiveButton(R.string.button_ok, new InstallOkListener(this))
		        					.setNegativeButton(R.string.button_cancel, new InstallCancelListener(this));
		        			AlertDialog ad = dialog.create();
		        			ad.show();	
		        		}			        		
		        		break;
		        	}
		        default:
		            break;
		        }
			} catch (Exception e) {
				// An exception in either flow shows a short toast instead of propagating, and the
				// progress dialog is not touched here.
				Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgress();
		}
		super.onPostExecute(result);
	}
	private Boolean submitOrder() {
		boolean result;
		try {
			// Example: orderId 42, orderIds "42,43" and payType 2 give
			// .../weshop/order/WsOrderPay.<extension>?TID=42&TIDs=42,43&PayType=2, followed by the
			// common params.
			String url = UrlConfig.getBaseUrl(context, "")
					+ "/weshop/order/WsOrderPay." + UrlConfig.extension + "?TID=" + orderId 
					+ "&TIDs=" + orderIds 
					+ "&PayType=" + payType 
					+ UrlConfig.getCommonParams(context);
			WeShopPayActivity.setPayResult(activity, 
					new PayResponse(HttpHelper.fetchJsonCached(context, url, 0, true, false)));
			result = WeShopPayActivity.getPayInfo(activity).resultInfo.success;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while fetching or parsing the reply counts as failure.
			result = false;
		}
		return result;
	}
}
