/*
 * Handles payment result messages. For what 1 it closes the progress dialog and checks the result
 * signature against the stored pay info. It then either warns of a bad signature, finishes with
 * success and opens BaseActivity, or shows a status-specific alert. Other codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
	private WeShopPayActivity activity;
	public PayResultHandler2(WeShopPayActivity a) {
		activity = a;
	}
	@Override
	public final void handleMessage(Message msg) {
		try {
		    String result = (String) msg.obj;
		    switch (msg.what) {
		    case 1:
		    	activity.dismissProgress();
	        	try {
		    		// 判断resultStatus 为“9000”则代表支付成功
		    		int index = result.indexOf("resultStatus=");
		    		// The status keeps its braces: from "resultStatus={9000};memo={}" the
		    		// substring runs up to the first } after the key and yields "{9000}".
		    		String resultStatus = result.substring(index
		    				+ "resultStatus=".length(), result.indexOf("}", index) + 1);
		    		PayResultParser alipayResult = new PayResultParser(result);
		    		int checkSign = alipayResult.checkSign(WeShopPayActivity.getPayInfo(activity).signInfo);
		    		// A checkSign result of 1 takes precedence, so the status is not looked at in
		    		// that case.
		    		if (checkSign == 1) {
		    			ApiClient.showAlert(activity, activity.getString(R.string.prompt),
		    					activity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
		    		} else if (resultStatus.equals("{9000}")) {
		    			// An activity result code of 60235 is passed on unchanged; any other value
		    			// becomes 1.
		    			if (WeShopPayActivity.getResultCode(activity) != 60235) {
		    				activity.setResult(1);
		    			} else {
		    				activity.setResult(60235);
		    			}
		    			activity.finish();
		    			// After finishing, it still starts BaseActivity with buyok, the recipient
		    			// uid and an ActionItem of type 200003 as extras.
		    			Intent newIntent = new Intent(activity.getBaseContext(), BaseActivity.class);
		    			ActionItem item = new ActionItem();
		    			item.actionType = 200003;
		    			newIntent.putExtra("buyok", true);
		    			newIntent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
		    			newIntent.putExtra("ActionItem", item);
		    			activity.startActivityForResult(newIntent, 60234);
		    		} else {
		    			// Other statuses map to a string resource named from the digits: "{1234}"
		    			// looks up alpay_error_1234.
		    			ApiClient.showAlert(activity, activity.getString(R.string.prompt), 
		    					activity.getString(activity.getResources().getIdentifier(
		    					"alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), 
		    					"string", activity.getPackageName())), 
		    					R.drawable.infoicon);
		    		}
		    	} catch (Exception e) {
		    		// A parse failure or a missing string resource (getString of 0 throws) falls
		    		// back to showing the raw result string.
		    		e.printStackTrace();
		    		ApiClient.showAlert(activity, activity.getString(R.string.prompt), 
		    				result, R.drawable.infoicon);
		    	}	        	
		        break;
		    default:
		        break;
		    }
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
