/*
 * Sets the launch screen text to the loading message. StartUpLoader posts it through
 * main.handler(), so the TextView changes on the handler's thread, not the loader's.
 */
package unnamed;

import android.widget.TextView;

import yxad.com.client2779769.R;

final class LoadingTextRunnable implements Runnable
{
	/*
		A reference to the original StartUpLoader instance.
	*/
	private StartUpLoader owner;
	/*
		Constructor.
	*/
	LoadingTextRunnable(StartUpLoader owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		((TextView) owner.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring1);
	}
}
