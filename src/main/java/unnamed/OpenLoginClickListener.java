/*
 * Opens LoginActivity from the no-registration dialog, reaching the main activity through
 * NoRegDialogRunnable and then StartUpLoader.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.LoginActivity;

final class OpenLoginClickListener implements DialogInterface.OnClickListener
{
	private NoRegDialogRunnable owner;
	/*
		Constructor.
	*/
	OpenLoginClickListener(NoRegDialogRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(owner.owner.activity,LoginActivity.class);
		intent.putExtra("isExtends",true);
		// Started for a result with request code 1, so the outcome returns to the main activity's
		// onActivityResult.
		owner.owner.activity.startActivityForResult(intent, 1);
	}
}
