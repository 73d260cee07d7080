/*
 * On click, starts an order task from the finish screen's activity with action type 232 and filter
 * type 0.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopFinishView;

public final class FilterClickListener2 implements View.OnClickListener
{
	private WeShopFinishView view;

	public FilterClickListener2(WeShopFinishView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = 232;
		// The concatenation yields the text FilterType=0.
		item.actionParam = "FilterType=" + 0;
		new MyOrderTask(WeShopFinishView.getActivity(view), item, 1, null, null, null).execute();
	}
}
