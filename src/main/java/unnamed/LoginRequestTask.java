/*
 * Sends the login request on a worker thread started by LoginClickListener and parses the reply
 * into a LoginResponse. On success the returned login string goes to UrlConfig.loginStr and to the
 * private login preferences, and LoginActivity closes with -1 (Activity.RESULT_OK).
 * Server-reported failures and thrown exceptions are both posted to the activity's handler, as
 * LoginFailedTask and LoginErrorTask, so they are handled on its thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URLEncoder;

import yxad.com.client2779769.LoginActivity;

final class LoginRequestTask implements Runnable {
   final LoginClickListener listener;
   private String username;
   private String password;

   LoginRequestTask(LoginClickListener listener, String username, String password) {
      this.listener = listener;
      this.username = username;
      this.password = password;
   }

   @Override
   public final void run() {
      try {
         LoginActivity activity = this.listener.loginView.loginActivity;
         // The credentials are URL-encoded into the POST parameters u and p, not the URL, followed
         // by the shared URL params.
         String url = UrlConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlConfig.extension;
         String params = "u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password)
               + UrlConfig.getCommonParams(activity);
         LoginResponse response = new LoginResponse(HttpHelper.requestJson(activity, url, params, 0, false));
         if(response.status.success) {
            UrlConfig.loginStr = response.loginStr;
            // The password itself is not stored, only the login string
            SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", response.loginStr);
            editor.putString("username", this.username);
            editor.putString("password", "");
            // commit writes synchronously on this worker thread, so the stored login string is
            // saved before the activity finishes.
            editor.commit();
            activity.setResult(-1);
            activity.finish();
         } else {
            LoginActivity.getHandler(activity).post(new LoginFailedTask(this, response));
         }
      } catch (Exception e) {
         LoginActivity.getHandler(this.listener.loginView.loginActivity).post(new LoginErrorTask(this, e));
      }
   }
}
