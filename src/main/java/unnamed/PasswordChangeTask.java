/*
 * Runs the password-change request off the UI thread and posts its outcome back through the
 * activity's handler. It reads both fields and sends them with the common parameters. It posts the
 * server's message whatever the result, and on success clears the saved password and finishes the
 * activity; any exception is posted as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import yxad.com.client2779769.ChangePasswordActivity;

final class PasswordChangeTask implements Runnable {
	final ChangePasswordClickListener listener;

	PasswordChangeTask(ChangePasswordClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		try {
			String oldPwd = listener.oldPassword.getText().toString();
			String newPwd = listener.newPassword.getText().toString();
			ChangePasswordActivity activity = listener.view.activity;
			String url = UrlConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + UrlConfig.extension;
			// The passwords go in the POST body, not the URL.
			String params = "OldPassWord=" + URLEncoder.encode(oldPwd) + "&NewPassWord=" + URLEncoder.encode(newPwd) + UrlConfig.getCommonParams(activity);
			ApiResponse ar = new ApiResponse(HttpHelper.requestJson(activity, url, params, 0, false));
			String msg = ar.status.message;
			// The message is posted before the success check, so the user sees the server's text
			// for both success and failure.
			ChangePasswordActivity.getHandler(listener.view.activity).post(new ChangePasswordResultRunnable(this, msg));

			if(ar.status.success){
				// The stored password is no longer valid after a successful change
				SharedPreferences settings = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor settingsEditor = settings.edit();
				settingsEditor.putString("password", "");
				settingsEditor.commit();
				listener.view.activity.finish();
			}
		} catch(Exception e) {
			ChangePasswordActivity.getHandler(listener.view.activity).post(new ChangePasswordErrorRunnable(this, e));
		}

	}
}
