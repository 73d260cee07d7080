/*
 * Handles the unautoreg button of the dialog built by LogoutClickListener. It opens RegActivity
 * with the isExtends extra and finishes the user-info activity so that it leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.RegActivity;

final class RegisterNavListener implements DialogInterface.OnClickListener {
   private LogoutClickListener parent;

   RegisterNavListener(LogoutClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent();
      intent.setClass(this.parent.parent.activity, RegActivity.class);
      intent.putExtra("isExtends", true);
      this.parent.parent.activity.startActivity(intent);
      this.parent.parent.activity.finish();
   }
}
