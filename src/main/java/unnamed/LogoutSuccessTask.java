/*
 * Runs on the UI thread after a successful logout. It clears the global logged-in flag, sets
 * result code 10099 carrying the isFromUserInfo flag, shows a toast and closes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.OptionListActivity;
import yxad.com.client2779769.R;

final class LogoutSuccessTask implements Runnable {
	private LogoutTask owner;
	LogoutSuccessTask(LogoutTask owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		MyApplication.isLoggedIn=false;

		
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",this.owner.owner.owner.adapter.activity.isFromUserInfo);
		// setResult must come before finish() so the caller receives this code and the extra.
		this.owner.owner.owner.adapter.activity.setResult(10099, intent);
		
		Toast.makeText(
				this.owner.owner.owner.adapter.activity,
				this.owner.owner.owner.adapter.activity
						.getString(R.string.logoutuserok),
				Toast.LENGTH_SHORT).show();
		this.owner.owner.owner.adapter.activity.finish();
		OptionListActivity.getProgressDialog(this.owner.owner.owner.adapter.activity).dismiss();
	}
}
