/*
 * Loads the next friend-activity page on a background thread. It asks for the page number the view
 * currently holds, with 20 items, and updates the stored page index and page count. It drops type
 * 4 entries that have no detail data, then posts the rest to FriendDynamicAppendRunnable with a
 * two-second delay.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class FriendDynamicMoreTask implements Runnable
{

	final WeShopFriendDynamicView view;

	public FriendDynamicMoreTask(WeShopFriendDynamicView view)
	{
		this.view = view;
	}

	public final void run()
	{
		try
		{
			int pageSize = 20;

			DynamicPage result = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), WeShopFriendDynamicView.getPageNumber(view), pageSize);
			if (result.status.success)
			{
				WeShopFriendDynamicView.setPageIndex(view, result.paging.pageIndex);
				WeShopFriendDynamicView.setPageCount(view, result.paging.pageCount);
				// An equal page index and page count mark the last page, so the list stops asking
				// for more.
				if (WeShopFriendDynamicView.getPageNumber(view) == WeShopFriendDynamicView.getTotalPages(view))
				{
					WeShopFriendDynamicView.getListView(view).noMoreData = true;
				}
				else
				{
					WeShopFriendDynamicView.getListView(view).noMoreData = false;
				}
				// drop type 4 entries that carry no content
				for (int j = 0; j < result.items.size();)
				{
					DynamicItem item = (DynamicItem) result.items.get(j);
					if (item.type == 4)
					{
						if (item.detail.data == null)
						{
							result.items.remove(j);
							// Stepping back after a removal means the item that moved into index j
							// is still checked once j++ runs, and is not skipped.
							j--;
						}
					}
					j++;
				}

				int delay = 2000;
				WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicAppendRunnable(
						this, result), delay);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
