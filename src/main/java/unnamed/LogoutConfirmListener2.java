/*
 * Logs out once the user confirms. It clears UrlConfig.loginStr and the stored login string,
 * username and password, and sets result code 1. It resets TSID and haveSend in the app's default
 * preferences through PreferenceHelper, then finishes the user-info activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener2 implements DialogInterface.OnClickListener {
   private LogoutClickListener parent;

   LogoutConfirmListener2(LogoutClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Both the static field and the preferences are cleared, since LoginRequestTask writes the
      // login string to both places.
      UrlConfig.loginStr = "";
      SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      editor.putString("loginstr", "");
      editor.putString("username", "");
      editor.putString("password", "");
      editor.commit();
      this.parent.parent.activity.setResult(1);
      SharedPreferences preferences = this.parent.parent.activity.getBaseContext().getSharedPreferences("yxad.com.client2779769_preferences", Context.MODE_PRIVATE);
      PreferenceHelper helper = new PreferenceHelper(preferences);
      helper.putString("TSID", "");
      helper.putBoolean("haveSend", false);
      this.parent.parent.activity.finish();
   }
}
