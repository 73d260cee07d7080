/*
 * Reports an ActionRunner response to the user. When the response data has no actions, it shows a
 * plain alert whose Close button hands control to CloseDialogListener. That listener reads owner
 * and response through this object's package-visible fields. Otherwise it starts
 * AlertDialogActivity for result with code 60234 and the first action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import java.io.Serializable;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.AlertDialogActivity;

final class ResultDialogRunnable implements Runnable {
	final ActionRunner owner;
	final ActionResponse response;

	ResultDialogRunnable(ActionRunner actionRunner, ActionResponse actionResponse) {
		this.owner = actionRunner;
		this.response = actionResponse;
	}

	@Override
	public final void run() {
		if (this.response.data.actions == null || this.response.data.actions.size() <= 0) {
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.response.data.message).setNegativeButton(R.string.close, new CloseDialogListener(this)).show();
			return;
		}
		Intent intent = new Intent(this.owner.activity, AlertDialogActivity.class);
		intent.putExtra("ReturnCode", this.response.data.message);
		intent.putExtra("Status", this.response.data.success);
		intent.putExtra("UIControl", this.response.data.actions.get(0).uiControl);
		intent.putExtra("ActionItem", (Serializable) this.response.data.actions.get(0));
		this.owner.activity.startActivityForResult(intent, 60234);
	}
}
