/*
 * Registers the device with the server automatically in the background. On success it stores the
 * returned login string, user name and password in the "login" preferences, marks the app
 * registered and notifies the main activity. The outcome travels from doInBackground to
 * onPostExecute through the success flag and the result field, not through the returned value.
 * When the AutoReg string resource is empty, the new credentials are also shown in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class RegisterTask extends AsyncTask {
	Context context;

	RegisterResult result;
	private boolean success;
	private String title;

	public RegisterTask(Context context) {
		super();
		this.success = false;
		this.context = context;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			Context cc = this.context;
			// The URL joins the base address, the auto-registration path with the configured
			// extension, the DevName string resource and the shared query parameters.
			String url = UrlConfig.getBaseUrl(cc, "") + "/passport/UserRegAuto."
					+ UrlConfig.extension + "?DevName=" + cc.getString(R.string.DevName)
					+ UrlConfig.getCommonParams(cc);
			result = new RegisterResult(HttpHelper.fetchJsonCached(cc, url, 0,
					false, true));
			success = result.status.success;
			this.title = result.status.message;
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		// When the request or the building of the result throws, success stays false, and result
		// may stay null.
		return success;
	}

	protected final void onPostExecute(Object result) {
		if (success) {
			UrlConfig.loginStr = this.result.loginString;
			String password = this.result.password;
			if (this.context.getString(R.string.AutoReg).equals("")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
				builder.setIcon(R.drawable.icon32x32).setTitle(this.title)
						.setMessage(
								this.context.getString(R.string.autoreg)
										+ "：\n\n"
										+ this.context
												.getString(R.string.username)
										+ "："
										+ this.result.username
										+ this.context
												.getString(R.string.password)
										+ "：" + password + "\n\n"
										+ this.context.getString(R.string.messagestring5))
						.show();
			}

			SharedPreferences.Editor editor = this.context
					.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", this.result.loginString);
			editor.putString("username", this.result.username);
			editor.putString("password", password);
			// commit writes synchronously, so the credentials are stored before the main activity
			// is told that registration finished.
			editor.commit();
			main.registered = true;
			ApiClient.log("reg success");
			main.onAutoRegistered(this.context);
			
			// The latch is counted down on success, and below when a failed registration shows its
			// error, whose only button closes the app.
			main.latch().countDown();
			
			ApiClient.log("AppDebug", "latch.countDown()");
		} else if (this.result != null) {
			main.latch().countDown();
			main.handler().post(new RegisterErrorRunnable(this));
		}

		super.onPostExecute(result);
	}
}
