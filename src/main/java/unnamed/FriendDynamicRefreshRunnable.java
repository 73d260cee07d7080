/*
 * When run, only ends the friend-activity view's refresh indicator; it loads and changes no data.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshRunnable implements Runnable
{
	private WeShopFriendDynamicView view;

	public FriendDynamicRefreshRunnable(WeShopFriendDynamicView view)
	{
		this.view = view;
	}

	public final void run()
	{
		WeShopFriendDynamicView.stopRefreshing(view);
	}
}
