/*
 * Dialog button handler that only dismisses the dialog it was clicked in; it does not keep the
 * view passed in.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopLogisticView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	public DismissDialogClickListener(WeShopLogisticView view)
	{
		// empty
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
