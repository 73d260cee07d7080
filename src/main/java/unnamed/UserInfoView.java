/*
 * Builds the user-info screen from the private login preferences. It shows the stored username and
 * the stored password, using the messagestring7 text when the password is empty. It also sets up a
 * button handled by LogoutClickListener. The login string read here decides the button's label and
 * goes to the listener, which picks its dialog from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.R;
import yxad.com.client2779769.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
   final UserInfoActivity activity;

   public UserInfoView(UserInfoActivity activity, Context context) {
      super(context);
      this.activity = activity;
      inflate(context, R.layout.cuser, this);
      activity.showHeaderAndList(this.getResources().getString(R.string.userinfo), null);
      SharedPreferences preferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
      String username = preferences.getString("username", "");
      String password = preferences.getString("password", "");
      ((TextView)this.findViewById(R.id.cusertxt)).setText(activity.getString(R.string.currentuser) + "\uff1a" + username);
      TextView passwordText = (TextView)this.findViewById(R.id.cpswtxt);
      // LoginRequestTask stores an empty password, so after a normal login this line shows the
      // messagestring7 text.
      String shownPassword = "".equals(password) ? activity.getString(R.string.messagestring7) : password;
      passwordText.setText(activity.getString(R.string.currentpassword) + "\uff1a" + shownPassword);
      TextView logoutText = (TextView)this.findViewById(R.id.userlogout);
      String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
      // Not logged in: the button offers registration instead of logout
      if(loginStr.equals("")) {
         logoutText.setText(this.getResources().getString(R.string.reg));
      }

      logoutText.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
   }
}
