/*
 * Offers login, manual registration or automatic registration when startup finds no stored login
 * string and the AutoReg resource is empty. StartUpLoader posts it while its thread keeps waiting
 * on the latch, and this runnable does not release that latch.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;

final class NoRegDialogRunnable implements Runnable
{
	/*
		A reference to the original StartUpLoader instance.
	*/
	final StartUpLoader owner;
	/*
		Constructor.
	*/
	NoRegDialogRunnable(StartUpLoader owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		AlertDialog.Builder b = new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(owner.activity.getString(R.string.FirstStr))
				.setPositiveButton(R.string.login, new OpenLoginClickListener(this))
				.setNeutralButton(R.string.unautoreg, new OpenRegClickListener(this))
				.setNegativeButton(R.string.autoreg, new AutoRegClickListener(this));
		b.show();
	}
}
