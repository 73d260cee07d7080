/*
 * Confirm button of the exit dialog raised by DragTouchListener. It sets result code -1
 * (Activity.RESULT_OK), calls the application's exit, then ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.MyApplication;

final class ExitAppOnOkFromTouchListener implements DialogInterface.OnClickListener {
	private DragTouchListener owner;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.owner.task.act.setResult(-1);
		MyApplication.instance.exit();
		System.exit(0);
	}
	
	ExitAppOnOkFromTouchListener(DragTouchListener owner) {
		this.owner = owner;
	}
}
