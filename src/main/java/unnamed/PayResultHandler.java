/*
 * Handles the payment result message posted to the payment list activity. For what 1, it closes
 * the progress dialog and checks the signature of the result string. It then either finishes the
 * activity on the success status or shows an alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import yxad.com.client2779769.PaylistActivity;
import yxad.com.client2779769.R;

public final class PayResultHandler extends Handler {
	
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity paytestActivity) {
		this.activity = paytestActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
        try {
		String ret = (String) msg.obj;
		switch (msg.what) {
		case 1: {
			this.activity.dismissProgressDialog();
			try {
				// 获取交易状态码
				String tradeStatus = "resultStatus=";
				// The status is the text from just after "resultStatus=" up to and including the
				// next "}", so "resultStatus={9000};" yields "{9000}".
				int imemoStart = ret.indexOf(tradeStatus);
				imemoStart += tradeStatus.length();
				int imemoEnd = ret.indexOf("}", imemoStart);
				tradeStatus = ret.substring(imemoStart, imemoEnd + 1);

				// 先验签通知
				PayResultParser alipay = new PayResultParser(ret);
				// A checkSign return of 1 is treated as a failed check; any other value moves on
				// to the status test.
				if (alipay.checkSign(PaylistActivity.getPayResult(this.activity).signKey) == 1) {
					// 验证签名失败
					ApiClient.showAlert(
							this.activity,
							this.activity.getString(R.string.prompt),
							this.activity.getResources().getString(
									R.string.check_sign_failed),
							android.R.drawable.ic_dialog_alert);
				} else {
					// 验证签名成功, 判断resultStatus 为9000则代表支付成功
					if (tradeStatus.equals("{9000}")) {// 9000代表处理成功

						this.activity.setResult(this.activity.actionItem.uiControl);
						this.activity.finish();

					} else {
						String errtext = "alpay_error_";
						// Strips the braces and looks up a string resource named alpay_error_ plus
						// the code, so "{1234}" looks up alpay_error_1234.
						String errr = tradeStatus.substring(1,
								tradeStatus.length() - 1);
						int resourceId = this.activity.getResources().getIdentifier(
								errtext + errr, "string",
								this.activity.getPackageName());
						String showtext = this.activity.getString(resourceId);

						ApiClient.showAlert(this.activity,
								this.activity.getString(R.string.prompt),
								showtext, R.drawable.infoicon);
					}
				}

			} catch (Exception e) {
				// Any parse or lookup failure, such as a missing resource, falls back to showing
				// the raw result string in the alert.
				e.printStackTrace();

				ApiClient.showAlert(this.activity,
						this.activity.getString(R.string.prompt), ret,
						R.drawable.infoicon);
			}
		}
			break;
		}
        super.handleMessage(msg);
  	}catch (Exception e) { e.printStackTrace(); }
		
	}


}
