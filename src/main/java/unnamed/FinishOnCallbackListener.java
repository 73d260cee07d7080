/*
 * When notified that work has finished, sets the finish screen's activity result code to 1.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopFinishView;

public final class FinishOnCallbackListener implements FinishListener
{
	private WeShopFinishView view;

	public FinishOnCallbackListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onFinish()
	{
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
