/*
 * Builds the login screen for LoginActivity. It inflates the login layout into this view and wires
 * the login button to a LoginClickListener that holds both input fields. It then asks the activity
 * to show its header with the user-login title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yxad.com.client2779769.LoginActivity;
import yxad.com.client2779769.R;

public final class LoginView extends RelativeLayout {
   /**
    * Kept so that LoginRequestTask can reach the activity through the listener.
    */
   final LoginActivity loginActivity;

   public LoginView(LoginActivity activity, Context context) {
      super(context);
      this.loginActivity = activity;
      inflate(context, R.layout.login, this);
      EditText usernameEdit = (EditText)this.findViewById(R.id.username);
      EditText passwordEdit = (EditText)this.findViewById(R.id.password);
      TextView loginButton = (TextView)this.findViewById(R.id.login);
      LoginClickListener listener = new LoginClickListener(this, activity, usernameEdit, passwordEdit);
      loginButton.setOnClickListener(listener);
      activity.showHeaderAndList(this.getResources().getString(R.string.userlogin), null);
   }
}
