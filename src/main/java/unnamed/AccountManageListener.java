/*
 * Opens ManageAccountActivity from the About dialog's account-management button, reaching the
 * activity through the owning AboutClickListener's adapter and setting the isExtends extra to
 * true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.ManageAccountActivity;

final class AccountManageListener implements DialogInterface.OnClickListener {
		private AboutClickListener owner;
		AccountManageListener(AboutClickListener owner) {
			this.owner = owner;
		}
		@Override
		public final void onClick(DialogInterface arg0, int arg1) {

			Intent intent = new Intent(owner.adapter.activity,
					ManageAccountActivity.class);
			intent.putExtra("isExtends", true);
			this.owner.adapter.activity.startActivity(intent);
		}

}
