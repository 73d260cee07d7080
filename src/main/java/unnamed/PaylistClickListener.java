/*
 * Starts payment for the tapped row by running PayTask2 with the activity's actionItem and the
 * row's payType; types other than 1 and 2 do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import yxad.com.client2779769.PaylistActivity;
import yxad.com.client2779769.R;

final class PaylistClickListener implements
		View.OnClickListener {
	private int position;
	private PaylistAdapter adapter;
	PaylistClickListener(PaylistAdapter a, int p) {
		adapter = a;
		position = p;
	}

	public final void onClick(View v) {
		switch (((PaylistItem) adapter.items.get(position)).payType) {
        case 1:
        	InstallDialogController ctrl = new InstallDialogController(adapter.activity);
        	// Type 1 goes ahead only when InstallDialogController reports installed, and shows no
        	// progress dialog.
        	if (ctrl.isInstalled()) {
        		PayTask2 task = new PayTask2(adapter.activity, adapter.activity.actionItem, adapter.context, 
        				((PaylistItem) adapter.items.get(position)).payType);
        		task.execute();
        	}
        	break;
        case 2:
        	{
				// Type 2 shows and stores a progress dialog on the activity before PayTask2 runs.
				PaylistActivity.setProgressDialog(adapter.activity, 
						ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying)));
				PayTask2 task = new PayTask2(adapter.activity, adapter.activity.actionItem, adapter.context, 
        				((PaylistItem) adapter.items.get(position)).payType);
        		task.execute();
	        	break;
        	}
        default:
            break;
        }		
	}
}
