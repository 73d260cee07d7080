/*
 * Reads the username and password fields when the login button is pressed. Only when both are
 * non-empty after trimming does it start LoginRequestTask on a new thread; otherwise the tap does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import yxad.com.client2779769.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
   final LoginView loginView;
   private EditText usernameEdit;
   private EditText passwordEdit;

   LoginClickListener(LoginView loginView, LoginActivity activity, EditText usernameEdit, EditText passwordEdit) {
      this.loginView = loginView;
      this.usernameEdit = usernameEdit;
      this.passwordEdit = passwordEdit;
   }

   @Override
   public final void onClick(View view) {
      // Because of trimming, a field holding only spaces counts as empty.
      String username = this.usernameEdit.getText().toString().trim();
      String password = this.passwordEdit.getText().toString().trim();
      if(username != null && password != null && !username.equals("") && !password.equals("")) {
         (new Thread(new LoginRequestTask(this, username, password))).start();
      }

   }
}
