/*
 * When one option is clicked, clears the selected flag on every item and marks the clicked
 * request. It then redraws the option row through bindItems and starts a background logistics load
 * for that request.
 */
package unnamed;

import android.view.View;

import java.util.List;

import yxad.com.client2779769.view.WeShopLogisticView;

public final class LogisticItemClickListener implements View.OnClickListener
{
	final WeShopLogisticView view;

	private List items;

	final ActionItem request;

	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem request)
	{
		this.view = view;
		this.items = items;
		this.request = request;
	}

	public final void onClick(View v)
	{
		for (int i = 0; i < items.size(); i++)
		{
			((ActionItem) items.get(i)).selected = false;
		}

		request.selected = true;

		this.view.bindItems(this.items, WeShopLogisticView.getItemContainer(view));

		(new Thread(new LogisticLoadTask(this))).start();
	}
}
