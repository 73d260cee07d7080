/*
 * Disables the resend button, then counts down once a second on a background thread and shows each
 * remaining count in the button label. When the count ends it enables the button again and
 * restores the resend text.
 */
package unnamed;

import android.os.AsyncTask;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{
	private WeShopLoginView view;
	
	CountdownTask(WeShopLoginView view)
	{
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		Integer[] startNumber = (Integer[]) params;

		return countDown(startNumber);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		WeShopLoginView.getResendButton(view).setEnabled(true);
		WeShopLoginView.getResendButton(view).setText(R.string.resend);
	}

	@Override
	protected final void onProgressUpdate(Object[] values)
	{
		Integer[] time = (Integer[]) values;

		// The # in the template string is replaced by the current count.
		WeShopLoginView.getResendButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.shoploginreg).replace("#", String.valueOf(time[0])));
	}

	@Override
	protected final void onPreExecute()
	{
		WeShopLoginView.getResendButton(view).setEnabled(false);
	}

	private Void countDown(Integer... counters)
	{
		// The start value is the first argument. A start of 3 publishes 3, 2, 1 and 0, so the
		// countdown takes start plus one seconds.
		int i = counters[0].intValue();

		while (i >= 0)
		{
			publishProgress(new Integer[] { Integer.valueOf(i) });

			try
			{
				Thread.sleep(1000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}

			i--;
		}

		return null;
	}
}
