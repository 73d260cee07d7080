/*
 * Confirm button of the exit dialog owned by ToolbarBackClickListener. It sets RESULT_OK, calls
 * the application's exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.MyApplication;

final class ExitAppOnOkListener implements DialogInterface.OnClickListener {
	private ToolbarBackClickListener owner;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.setup.task.act.setResult(-1);
		MyApplication.instance.exit();
		System.exit(0);
	}
	
	ExitAppOnOkListener(ToolbarBackClickListener owner) {
		this.owner = owner;
	}
}
