/*
 * Turns a tap on one of the four account-management rows into a screen launch. ManageAccountView
 * builds the list and registers this listener. The listener maps the row position to a target
 * activity, then starts it from the view's hosting activity, always adding the isExtends extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import yxad.com.client2779769.ChangePasswordActivity;
import yxad.com.client2779769.ChangeUsernameActivity;
import yxad.com.client2779769.LoginActivity;
import yxad.com.client2779769.ManageAccountActivity;
import yxad.com.client2779769.UserInfoActivity;

final class AccountOptionClickListener implements AdapterView.OnItemClickListener {
   private ManageAccountView accountView;

   AccountOptionClickListener(ManageAccountView accountView, ManageAccountActivity activity) {
      this.accountView = accountView;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      Intent intent = new Intent();
      // Positions follow the order of the labels array in ManageAccountView: 0 username, 1
      // password, 2 login screen, 3 user info. Reordering either side breaks the mapping.
      switch(position) {
      case 0:
         intent.setClass(this.accountView.manageActivity, ChangeUsernameActivity.class);
         break;
      case 1:
         intent.setClass(this.accountView.manageActivity, ChangePasswordActivity.class);
         break;
      case 2:
         intent.setClass(this.accountView.manageActivity, LoginActivity.class);
         break;
      case 3:
         intent.setClass(this.accountView.manageActivity, UserInfoActivity.class);
         break;
      default:
         break;
      }

      intent.putExtra("isExtends", true);
      this.accountView.manageActivity.startActivity(intent);
   }
}
