/*
 * Handles a page that FollowListTask loaded. It filters the entries, stores the paging and the
 * response in the view, then appends to or replaces the list and its adapter, and last toggles the
 * empty view. All state lives in the view and is reached through its static accessors.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import yxad.com.client2779769.view.WeShopPersonalCenterView;

/**
 * Applies a loaded page of the "&kid=3" list (the fourth tab) to the view: paging, dialog, list
 * contents and which of the list and the empty view shows. Entries without an owner name are
 * dropped, as on the fans tab.
 */
final class PersonalCenterLoadUpdateRunnable implements Runnable {
	private FollowListTask task;
	private DynamicListResponse result;

	PersonalCenterLoadUpdateRunnable(FollowListTask task, DynamicListResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView view = task.view;
		// Removing shifts later entries down, so i steps back to recheck the same slot; with
		// nameless entries at 2 and 3, entry 3 moves to 2 and is checked next.
		for (int i = 0; i < result.items.size(); i++) {
			if (((DynamicItem) result.items.get(i)).user.name == null) {
				result.items.remove(i);
				i--;
			}
		}
		WeShopPersonalCenterView.setCommentPage(view, result.pageInfo.pageIndex);
		WeShopPersonalCenterView.setCommentPageCount(view, result.pageInfo.pageCount);
		// Page 3 of 3 marks the end, and so does a paging of 0 of 0.
		WeShopPersonalCenterView.getListView(view).noMoreData = WeShopPersonalCenterView.getCommentPage(view) == WeShopPersonalCenterView
				.getCommentPageCount(view);
		WeShopPersonalCenterView.getLoadingDialog(view).dismiss();
		WeShopPersonalCenterView.setCommentData(view, result);
		// Later pages append; page 1 replaces the list.
		if (WeShopPersonalCenterView.getCommentPage(view) > 1) {
			WeShopPersonalCenterView.getCommentItems(view).addAll(result.items);
			WeShopPersonalCenterView.getCommentAdapter(view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setCommentItems(view, result.items);
			// An existing adapter during a reload only takes the new list and ends loading;
			// otherwise a new adapter is built over the stored items.
			if (WeShopPersonalCenterView.isLoading(view) && WeShopPersonalCenterView.getCommentAdapter(view) != null) {
				WeShopPersonalCenterView.getCommentAdapter(view).items = result.items;
				WeShopPersonalCenterView.getCommentAdapter(view).notifyDataSetChanged();
				WeShopPersonalCenterView.endLoading(view, false);
			} else {
				WeShopPersonalCenterView.setCommentAdapter(view, new DynamicListAdapter(view, WeShopPersonalCenterView.getActivity(view),
						WeShopPersonalCenterView.getCommentItems(view)));
				WeShopPersonalCenterView.getListView(view).setAdapter(WeShopPersonalCenterView.getCommentAdapter(view));
			}
		}
		// This reads the stored list, so earlier pages stay shown even if a later page's entries
		// were all dropped.
		ArrayList items = WeShopPersonalCenterView.getCommentItems(view);
		if (items.size() > 0) {
			WeShopPersonalCenterView.getEmptyView(view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(view).setVisibility(View.VISIBLE);
		} else {
			WeShopPersonalCenterView.getEmptyView(view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(view).setVisibility(View.GONE);
		}
	}
}
