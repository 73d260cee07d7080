/*
 * Shows a message once the handler used by showMessage runs it. If the result carries actions, it
 * starts AlertDialogActivity for result with code 60234. That activity receives the result's own
 * message, its success flag and the first action with that action's uiControl; any further actions
 * are not passed on. Otherwise a plain alert shows the message string with a Close button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.io.Serializable;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.AlertDialogActivity;

final class MessageDialogRunnable implements Runnable {
	private AddressApiResult result;
	private Activity activity;
	private String message;

	MessageDialogRunnable(AddressApiResult apiResult, Activity activity, String str) {
		this.result = apiResult;
		this.activity = activity;
		this.message = str;
	}

	@Override
	public final void run() {
		if (this.result != null && this.result.actions != null && this.result.actions.size() > 0) {
			Intent intent = new Intent(this.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", this.result.message);
			intent.putExtra("Status", this.result.success);
			intent.putExtra("UIControl", this.result.actions.get(0).uiControl);
			intent.putExtra("ActionItem", (Serializable) this.result.actions.get(0));
			this.activity.startActivityForResult(intent, 60234);
			return;
		}
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.message).setNegativeButton(R.string.close, new MessageCloseListener(this)).show();
	}
}
