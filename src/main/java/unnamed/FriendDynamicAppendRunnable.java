/*
 * Runs on the view's handler after a next-page load. It appends the fetched items to the view's
 * list, points the adapter at that list, redraws it and ends the refresh indicator.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopFriendDynamicView;

final class FriendDynamicAppendRunnable implements Runnable
{
	private FriendDynamicMoreTask task;
	private DynamicPage data;

	FriendDynamicAppendRunnable(FriendDynamicMoreTask task, DynamicPage page)
	{
		this.task = task;
		this.data = page;
	}

	public final void run()
	{
		// An empty page adds nothing, but the adapter is still rebound and refreshing still ends.
		if (data.items.size() > 0)
		{
			WeShopFriendDynamicView.getDynamicList(task.view).addAll(data.items);
		}

		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamicList(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();

		WeShopFriendDynamicView.stopRefreshing(task.view);
	}
}
