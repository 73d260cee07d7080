/*
 * After a full reload, replaces the friend-activity list with the fetched first page. It resets
 * the page index to 1, rebinds and redraws the adapter, and ends the refresh indicator.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopFriendDynamicView;

final class FriendDynamicApplyRunnable implements Runnable
{
	private FriendDynamicLoadTask2 task;
	private DynamicPage data;

	FriendDynamicApplyRunnable(FriendDynamicLoadTask2 task, DynamicPage page)
	{
		this.task = task;
		this.data = page;
	}

	public final void run()
	{
		WeShopFriendDynamicView.setPageIndex(task.view, 1);

		// The list is cleared before adding, so entries from earlier pages don't stay in front of
		// the new first page.
		WeShopFriendDynamicView.getDynamicList(task.view).clear();

		WeShopFriendDynamicView.addDynamics(task.view, data.items);

		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamicList(task.view);
		WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();

		WeShopFriendDynamicView.stopRefreshing(task.view);
	}
}
