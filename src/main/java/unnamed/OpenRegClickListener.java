/*
 * Opens RegActivity from the dialog's manual-registration button. It uses the same isExtends extra
 * and request code 1 as the login path, so both results reach the main activity under one code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.RegActivity;

final class OpenRegClickListener implements DialogInterface.OnClickListener
{
	private NoRegDialogRunnable owner;
	/*
		Constructor.
	*/
	OpenRegClickListener(NoRegDialogRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(owner.owner.activity,RegActivity.class);
		intent.putExtra("isExtends",true);
		owner.owner.activity.startActivityForResult(intent, 1);
	}
}
