/*
 * Runs on a worker thread. It posts the password and new user name to the passport username-edit
 * URL, parses the reply into a LoginResponse and posts its status message to the UI thread. On
 * success, it stores the new login string in UrlConfig and, with the new name, in the "login"
 * preferences, then finishes the activity. Any exception instead posts an error dialog with the
 * exception's message.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import yxad.com.client2779769.ChangeUsernameActivity;
import yxad.com.client2779769.R;

final class UsernameChangeTask implements Runnable {
	final SubmitClickListener parent;
	
	@Override
	public final void run() {
		try {
			String password = this.parent.passwordField.getText().toString();
			String newUsername = this.parent.nameField.getText().toString();
			
			// Declared final so the anonymous runnables below can use it.
			final ChangeUsernameActivity c = this.parent.owner.activity;
			String url = UrlConfig.getBaseUrl(c, "")
					+ "/passport/UserNameEdit." + UrlConfig.extension;
			// The password goes in the POST body, not the URL.
			String params = "PassWord="
					+ URLEncoder.encode(password)
					+ "&NewUserName="
					+ URLEncoder.encode(newUsername)
					+ UrlConfig.getCommonParams(c);
			
			LoginResponse loginInfo = new LoginResponse(HttpHelper.requestJson(c, url, params, 0, false));
			
			final String statusMessage = loginInfo.status.message;
			java.lang.Runnable statusUpdateRunnable = new Runnable() {
				public final void run() {
					// The message is shown only when dismissDIalog returns true.
					if(c.dismissDIalog())
						c.showInfo(statusMessage);
				}
			};

			// UI work goes through the activity's handler because this code is not on the UI
			// thread.
			ChangeUsernameActivity.getHandler(parent.owner.activity).post(statusUpdateRunnable);
			
			if (loginInfo.status.success) {
				
				UrlConfig.loginStr = loginInfo.loginStr;
				SharedPreferences prefs = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", loginInfo.loginStr);
				editor.putString("username", newUsername);
				// commit writes synchronously, which is acceptable on this worker thread.
				editor.commit();
				parent.owner.activity.finish();
			}
			return;
		} catch (final Exception ex) {
			java.lang.Runnable errorRunnable = new Runnable() {
				public final void run() {
					
					// Here the dialog is dismissed whatever the return value, and the alert
					// appends the exception message in brackets.
					parent.owner.activity.dismissDIalog();
					
					new AlertDialog.Builder(parent.owner.activity).setTitle(R.string.messagestring6)
							.setMessage(parent.owner.activity.getResources().getString(R.string.sendcodeerror) + "\n[" + ex.getMessage() + "]")
							.setPositiveButton(R.string.ensure, null).show();
				}
			};
			ChangeUsernameActivity.getHandler(parent.owner.activity).post(errorRunnable);
		}
		
	}
	
	UsernameChangeTask(SubmitClickListener parent) {
		this.parent = parent;
	}
}
