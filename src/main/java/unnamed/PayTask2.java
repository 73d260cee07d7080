/*
 * Fetches payment order data in the background, then starts the chosen payment flow on the UI
 * thread. doInBackground builds a PayGet URL from the action item, stores the parsed PayGetResult
 * on the activity and returns its success flag. onPostExecute reads that stored result again to
 * get the order info. payType 1 passes the order to PayRequest with the activity's handler, and
 * payType 2 starts UnionPayHelper and offers an install prompt if it returns a non-zero code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import yxad.com.client2779769.PaylistActivity;
import yxad.com.client2779769.R;

public final class PayTask2 extends AsyncTask {

	private Context context;
	private ActionItem payInfo;
	/**
	 * Selects the flow in onPostExecute: 1 and 2 have cases, and other values match none.
	 */
	private int payType;
	final PaylistActivity activity;

	public PayTask2(PaylistActivity paytestActivity,
			ActionItem ai, Context context, int payType) {
		this.activity = paytestActivity;
		payInfo = ai;
		this.context = context;
		this.payType = payType;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return runPayRequest();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// runPayRequest always returns a non-null Boolean. False skips payment and dismisses the
		// progress dialog.
		Boolean res = (Boolean) result;
		if (res) {
			try {
				
				switch (this.payType) {
				case 1:
					// 支付宝支付
					// The progress dialog is swapped for a "paying" one only when requestPay() returns
					// true. Otherwise the old dialog stays.
					if(new PayRequest().requestPay(PaylistActivity.getPayResult(this.activity).orderInfo, PaylistActivity.getHandler(this.activity), 1, activity))
					{
						this.activity.dismissProgressDialog();
						PaylistActivity.setProgressDialog(this.activity, ApiClient
								.showProgressDialog(this.activity,
										null,
										this.activity
												.getString(R.string.paying),
										false));
					}
					break;
					
				// The progress dialog is closed before handing off. A non-zero return code shows a
				// dialog asking to install the payment plugin, with InstallOkListener and
				// InstallCancelListener on its buttons.
				case 2:
					this.activity.dismissProgressDialog();
					String upOrderInfo = PaylistActivity.getPayResult(this.activity).orderInfo;
					int code = UnionPayHelper.startUnionPay(this.activity, null, null,
							upOrderInfo, "00");
					if (code != 0) {
						// 提示信息
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this.activity);
						builder.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(R.string.msg_install_unionpay)
								.setPositiveButton(R.string.button_ok,
										new InstallOkListener(this))
								.setNegativeButton(R.string.button_cancel,
										new InstallCancelListener(this));
						AlertDialog ad = builder.create();
						ad.show();

					}
					break;
				}

			} catch (Exception e2) {
				// Any exception while starting a flow shows the remote-call-failed toast instead.
				Toast.makeText(this.activity,
						R.string.remote_call_failed,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			this.activity.dismissProgressDialog();
		}
		super.onPostExecute(res);
	}

	private Boolean runPayRequest() {
		boolean flag = true;
		try {
			PaylistActivity activity = this.activity;
			// actionParam is appended as it is, directly after the ZID value, so it must supply
			// its own & separators. For example, zid 5 and actionParam "&Page=2" with payType 1
			// give "&ZID=5&Page=2&PayType=1".
			String url = UrlConfig.getBaseUrl(
					this.context, this.payInfo.server)
					+ "/pay/PayGet."
					+ UrlConfig.extension
					+ "?ActionID="
					+ this.payInfo.actionId
					+ "&SourceID="
					+ this.payInfo.sourceId
					+ "&ZID="
					+ this.payInfo.zid
					+ this.payInfo.actionParam
					+ "&PayType="
					+ this.payType
					+ "&UIControl="
					+ this.payInfo.uiControl
					+ UrlConfig.getCommonParams(this.context);
			
			// The result is kept on the activity, where onPostExecute reads orderInfo and
			// PayResultHandler reads signKey. The fourth argument is true only when cacheTime is
			// zero or more.
			PaylistActivity.setPayResult(activity, new PayGetResult(
							HttpHelper.fetchJsonCached(
									this.context,
									url,
									this.payInfo.cacheTime,
									(this.payInfo.cacheTime >= 0),
									false)));
			flag = PaylistActivity.getPayResult(this.activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a network or parse error, yields false, so onPostExecute only
			// dismisses the progress dialog.
			flag = false;
		}
		return flag;
	}
}
