/*
 * Runs on the UI thread via the activity handler after a failed logout. It shows a short failure
 * toast and dismisses the progress dialog, reaching the activity through the owner chain.
 */
package unnamed;

import android.widget.Toast;

import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.R;

final class LogoutFailTask implements Runnable {
	private LogoutTask owner;
	LogoutFailTask(LogoutTask owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		Toast.makeText(
				this.owner.owner.owner.adapter.activity,
				this.owner.owner.owner.adapter.activity
						.getString(R.string.logoutuserfail),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.owner.owner.owner.adapter.activity).dismiss();
	}
}
