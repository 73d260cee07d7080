/*
 * Starts payment for the tapped pay-method row by running PayOrderTask with the activity's order
 * ids and the row's payType; types other than 1 and 2 do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;

final class PayMethodClickListener implements
		View.OnClickListener {
	private int position;
	private PayMethodAdapter adapter;
	PayMethodClickListener(PayMethodAdapter a, int p) {
		adapter = a;
		position = p;
	}

	public final void onClick(View v) {
		switch (((PayMethodItem) adapter.items.get(position)).payType) {
        case 1:
        	InstallDialogController ctrl = new InstallDialogController(adapter.activity);
        	// Type 1 goes ahead only when InstallDialogController reports installed, and shows no
        	// progress dialog here.
        	if (ctrl.isInstalled()) {
        		PayOrderTask task = new PayOrderTask(adapter.activity, 
        				WeShopPayActivity.getOrderIds(adapter.activity), 
        				WeShopPayActivity.getOrderId(adapter.activity), 
        				adapter.context, 
        				((PayMethodItem) adapter.items.get(position)).payType);
        		task.execute();
        	}
        	break;
        case 2:
        	{
				// Type 2 shows a progress dialog and stores it on the activity before the request
				// runs; PayOrderTask calls activity.dismissProgress when it finishes.
				WeShopPayActivity.setProgressDialog(adapter.activity, 
						ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paying)));
				PayOrderTask req = new PayOrderTask(adapter.activity, 
						WeShopPayActivity.getOrderIds(adapter.activity), 
						WeShopPayActivity.getOrderId(adapter.activity), 
						adapter.context, 
						((PayMethodItem) adapter.items.get(position)).payType);
				req.execute();
	        	break;
        	}
        default:
            break;
        }		
	}
}
