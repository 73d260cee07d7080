/*
 * Handles the login button of the not-logged-in dialog built by LogoutClickListener. It opens
 * LoginActivity with the isExtends extra and finishes the user-info activity, so Back does not
 * return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.LoginActivity;

final class LoginNavListener implements DialogInterface.OnClickListener {
   private LogoutClickListener parent;

   LoginNavListener(LogoutClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent();
      intent.setClass(this.parent.parent.activity, LoginActivity.class);
      intent.putExtra("isExtends", true);
      this.parent.parent.activity.startActivity(intent);
      this.parent.parent.activity.finish();
   }
}
