/*
 * On click, starts loading the message history with the given user from the finish screen's
 * activity, using action type 240.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopFinishView;

public final class SendMessageClickListener implements View.OnClickListener
{
	private WeShopFinishView view;

	private long userId;

	public SendMessageClickListener(WeShopFinishView view, long userId)
	{
		this.view = view;
		this.userId = userId;
	}

	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = 240;
		// The parameter starts with an ampersand, so user 42 gives &toUID=42.
		item.actionParam = "&toUID=" + this.userId;
		new MessageHistoryLoadTask(WeShopFinishView.getActivity(view), item, 0, null, null, null).execute();
	}
}
