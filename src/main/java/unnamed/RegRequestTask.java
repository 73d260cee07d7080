/*
 * Sends the registration form to the server on a background thread and handles the reply. On
 * success it saves the login string globally and in the "login" preferences, then closes the
 * activity with RESULT_OK. On a refusal or any exception it shows an alert, posted to the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import yxad.com.client2779769.R;
import yxad.com.client2779769.RegActivity;

final class RegRequestTask implements Runnable {
	private RegSubmitListener listener;
	private String userName, password, phone, email;
	RegRequestTask(RegSubmitListener l, String user, String pass, String pn, String ml) {
		listener = l;
		userName = user;
		password = pass;
		phone = pn;
		email = ml;
	}
	public final void run() {
		RegActivity context = listener.formView.activity;
		try {
    		String url = UrlConfig.getBaseUrl(context, "") + "/passport/UserReg." + UrlConfig.extension;
    		// The form goes in the POST body, so the password is not in the URL.
    		String registerString = "UserName=" + URLEncoder.encode(userName) 
    				+ "&PassWord=" + URLEncoder.encode(password) 
    				+ UrlConfig.getCommonParams(context);
    		// Phone and email are optional: empty values are left out of the body, since
    		// RegSubmitListener passes them trimmed but unchecked.
    		if (phone!=null&&!phone.equals("")) {
    			registerString = registerString + "&UserPhone=" + URLEncoder.encode(phone);
    		}    		
    		if (email!=null&&!email.equals("")) {
    			registerString = registerString + "&UserEmail=" + URLEncoder.encode(email);
    		}			    		
    		LoginResponse result = new LoginResponse(HttpHelper.requestJson(context, url, registerString, 0, false));
    		if (result.status.success) {
                // UrlConfig.loginStr serves the running process, while the preference copy
                // outlasts restarts. The same "login" file also holds the ad popup's
                // LastAdvPopupDate.
                UrlConfig.loginStr = result.loginStr;
				SharedPreferences pref = listener.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("loginstr", result.loginStr);
				editor.putString("username", userName);
				// Only the user name is kept; the stored password entry is blanked.
				editor.putString("password", "");
				editor.commit();
    			listener.formView.activity.setResult(RegActivity.RESULT_OK);
    			listener.formView.activity.finish();
    		} else {
    			// The alert shows the server's own status message.
    			context.runOnUiThread(() -> ApiClient.showAlert(context, context.getString(R.string.prompt), result.status.message, R.drawable.icon32x32));
    		}
		} catch (Exception e) {
			e.printStackTrace();
			context.runOnUiThread(() -> ApiClient.showAlert(context, context.getString(R.string.prompt),
					context.getString(R.string.sendcodeerror) + "\n[" + e.getMessage() + "]", R.drawable.icon32x32));
		}
	}
}
