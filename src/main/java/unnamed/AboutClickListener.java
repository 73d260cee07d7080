/*
 * Shows the About dialog when an option row is clicked. It reads the stored account name from the
 * "login" preferences and builds a message of label and value lines from string resources. The
 * dialog always has a dismiss button. The account-management button is added only when the
 * activity's hideAccountManagement flag is false, and it hands off to AccountManageListener, which
 * reaches the activity through this listener's adapter field.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import yxad.com.client2779769.R;

final class AboutClickListener implements View.OnClickListener {
		/**
		 * Package-visible and final so AccountManageListener can reach the activity through it.
		 */
		final OptionListAdapter adapter;
		AboutClickListener(OptionListAdapter adapter) {
			this.adapter = adapter;
		}
		@Override
		public final void onClick(View arg0) {
			// When no username was saved, the default is an empty string, so the account line ends
			// right after the colon.
			String sAccountName = this.adapter.activity
			.getSharedPreferences("login", Context.MODE_PRIVATE).getString(
					"username", "");
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					this.adapter.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(
							R.string.about)
					.setMessage(
					
							this.adapter.activity.getString(R.string.currentaccount) + "："
									+ sAccountName + "\n"+
							this.adapter.activity.getString(R.string.currentversion) + "："
									+ this.adapter.activity.getString(R.string.softversionshow)
									+ "\n"

									+ this.adapter.activity.getString(R.string.publishedtime) + "："
									+ this.adapter.activity.getString(R.string.softupdatetime)
									+ "\n"

									+ this.adapter.activity.getString(R.string.websiteaddress) + "："
									+ this.adapter.activity.getString(R.string.WebSite) + "\n"

									+ this.adapter.activity.getString(R.string.developby) + "："
									+ this.adapter.activity.getString(R.string.DevelopName)
									+ "\n"

									+ this.adapter.activity.getString(R.string.copyrightby) + "："
									+ this.adapter.activity.getString(R.string.CopyRight)).setNegativeButton(R.string.ensure, new DialogDismissListener());
			
			
			// The button is added after the builder chain because it is conditional, and show()
			// must come last so both buttons are in place.
			if(!this.adapter.activity.hideAccountManagement) {
				alertDialog.setPositiveButton(R.string.accountmanagement,
						new AccountManageListener(this));
			}
			alertDialog.show();
		}
	}
