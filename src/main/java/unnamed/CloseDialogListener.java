/*
 * Handles the Close button of the alert that ResultDialogRunnable shows for an ActionRunner
 * response, and acts only when that response succeeded. The owner action's uiControl picks the
 * follow-up: 1 finishes the activity, 6 finishes it with result code 2, and 7 and 8 return to main
 * with CLEAR_TOP. Any other value just closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.main;

final class CloseDialogListener implements DialogInterface.OnClickListener {
	private ResultDialogRunnable parent;

	CloseDialogListener(ResultDialogRunnable resultDialogRunnable) {
		this.parent = resultDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (this.parent.response.data.success) {
			Intent intent;
			switch (this.parent.owner.actionItem.uiControl) {
			case 1:
				this.parent.owner.activity.finish();
				break;
			case 6:
				this.parent.owner.activity.setResult(2);
				this.parent.owner.activity.finish();
				break;
			case 7:
				intent = new Intent(this.parent.owner.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// SINGLE_TOP reuses the main instance already on top; case 8 leaves it out and
				// adds RELOAD instead.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.parent.owner.activity.startActivity(intent);
				break;
			case 8:
				intent = new Intent(this.parent.owner.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RELOAD", true);
				this.parent.owner.activity.startActivity(intent);
				break;
			}
		}
	}
}
