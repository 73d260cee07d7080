/*
 * Handles the button on the user-info screen and picks a dialog by whether a login string was
 * stored. With one, it asks to confirm logout and passes confirmation to LogoutConfirmListener2.
 * Without one, it offers login, unautoreg (RegisterNavListener) and autoreg
 * (AutoRegisterListener).
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
   final UserInfoView parent;
   private String loginStr;

   LogoutClickListener(UserInfoView parent, UserInfoActivity activity, String loginStr) {
      this.parent = parent;
      this.loginStr = loginStr;
   }

   @Override
   public final void onClick(View view) {
      // The string is captured when UserInfoView is built, so a login made later is not seen until
      // the view is rebuilt.
      if(!this.loginStr.equals("")) {
         (new AlertDialog.Builder(this.parent.activity)).setIcon(R.drawable.icon32x32)
               .setTitle(R.string.prompt)
               .setMessage(R.string.warnstring8)
               .setPositiveButton(R.string.ensure, new LogoutConfirmListener2(this))
               .setNegativeButton(R.string.cancel, new DialogDismissListener()).show();
      } else {
         (new AlertDialog.Builder(this.parent.activity)).setIcon(R.drawable.icon32x32)
               .setTitle(R.string.prompt)
               .setMessage(this.parent.activity.getString(R.string.FirstStr))
               .setPositiveButton(R.string.login, new LoginNavListener(this))
               .setNeutralButton(R.string.unautoreg, new RegisterNavListener(this))
               .setNegativeButton(R.string.autoreg, new AutoRegisterListener(this)).show();
      }

   }
}
