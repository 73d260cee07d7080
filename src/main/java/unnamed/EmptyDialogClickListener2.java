/*
 * Dialog button handler whose click runs no code of its own; it does not keep the view passed in.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.WeShopLoginView;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener
{
	public EmptyDialogClickListener2(WeShopLoginView view)
	{
		// empty
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// empty
	}
}
