/*
 * Sets the finish screen's activity result to 1 when the back key code arrives, and ignores every
 * other key code.
 */
package unnamed;

import android.view.KeyEvent;

import yxad.com.client2779769.view.WeShopFinishView;

public final class FinishOnResultListener implements ActivityStateListener
{
	private WeShopFinishView view;

	public FinishOnResultListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onKeyDown(int cmd)
	{
		switch (cmd)
		{
		case KeyEvent.KEYCODE_BACK:
		{
			WeShopFinishView.getActivity(view).setResult(1);
		}
			break;

		default:
			break;
		}
	}
}
