/*
 * Reloads the friend-activity feed on a background thread by fetching page 1 with 20 items. It
 * stores the server's page index and page count in the view. It then posts the result to the
 * view's handler with a two-second delay, and FriendDynamicApplyRunnable shows it.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask2 implements Runnable
{
	final WeShopFriendDynamicView view;

	public FriendDynamicLoadTask2(WeShopFriendDynamicView view)
	{
		this.view = view;
	}

	public final void run()
	{
		try
		{
			int page = 1;
			int pageSize = 20;
			DynamicPage result = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), page, pageSize);
			if (result.status.success)
			{
				WeShopFriendDynamicView.setPageIndex(view, result.paging.pageIndex);
				WeShopFriendDynamicView.setPageCount(view, result.paging.pageCount);
				// When the returned page index equals the page count, the list is told that no
				// further page exists.
				if (WeShopFriendDynamicView.getPageNumber(view) == WeShopFriendDynamicView.getTotalPages(view))
				{
					WeShopFriendDynamicView.getListView(view).noMoreData = true;
				}
				else
				{
					WeShopFriendDynamicView.getListView(view).noMoreData = false;
				}

				int delay = 2000;
				WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicApplyRunnable(this, result), delay);
			}
		}
		catch (Exception e)
		{
			// On an exception, or when the status is unsuccessful, nothing is posted from here.
			e.printStackTrace();
		}
	}
}
