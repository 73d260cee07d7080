/*
 * Dismisses the dialog, then ends the payment list activity with its action item's uiControl as
 * the result code, the same code a successful payment returns.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {

	private PaylistActivity activity;
	
	public PayDismissListener(PaylistActivity paytestActivity) {
		this.activity = paytestActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
		
	}

}
