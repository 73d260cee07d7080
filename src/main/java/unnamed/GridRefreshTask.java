/*
 * Merges a fetched page into the grid view's lists: a refresh empties both lists, otherwise
 * trailing footer markers are removed; paging is then updated and the new items appended, with a
 * new adapter on page 1 and a notified one on later pages. Finally it clears the loading flag,
 * reports the result to the activity and dismisses the loading dialog. It touches adapters and
 * dialogs, so it runs on the UI thread.
 */
package unnamed;

import java.util.Iterator;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 更新内容的任务
 */
public final class GridRefreshTask implements Runnable {
	private CListGridImgTxtView gridView;


	public GridRefreshTask(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}


	@SuppressWarnings("unchecked")
	public void run() {


		// A refresh empties both lists.
		if (CListGridImgTxtView.isRefresh(gridView)) {
			CListGridImgTxtView.getFeedItems(this.gridView).clear();
			CListGridImgTxtView.getGridItems(this.gridView).clear();


		} else {
			// 是否包含底部的标记项
			if (CListGridImgTxtView.getFeedItems(this.gridView).size() > 0
					&& CListGridImgTxtView.getFeedItems(this.gridView).get(CListGridImgTxtView.getFeedItems(this.gridView).size() - 1) instanceof LoadingFooterMarker) {
				// Only a LoadingFooterMarker at the end of the feed list is removed; with a page
				// total of 1 the adapter is pointed at the list and notified at once.
				CListGridImgTxtView.getFeedItems(this.gridView).remove(CListGridImgTxtView.getFeedItems(this.gridView).size() - 1);
				if (CListGridImgTxtView.getPageTotal(this.gridView) == 1) {
					GridItemAdapter adapter = (GridItemAdapter) CListGridImgTxtView.getContentView(this.gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getFeedItems(this.gridView);
					adapter.notifyDataSetChanged();
				}
			}


			// 是否包含底部的标记项
			if (CListGridImgTxtView.getGridItems(this.gridView).size() > 0
					&& CListGridImgTxtView.getGridItems(this.gridView).get(CListGridImgTxtView.getGridItems(this.gridView).size() - 1) instanceof ErrorFooterMarker) {
				// Same for an ErrorFooterMarker at the end of the grid list, whose adapter is a
				// GridAdapter2.
				CListGridImgTxtView.getGridItems(this.gridView).remove(CListGridImgTxtView.getGridItems(this.gridView).size() - 1);
				if (CListGridImgTxtView.getPageTotal(this.gridView) == 1) {
					GridAdapter2 adapter = (GridAdapter2) CListGridImgTxtView.getContentView(this.gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getGridItems(this.gridView);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// The page count comes from the latest page, whether it is added or starts the list.
		CListGridImgTxtView.updatePaging(this.gridView, CListGridImgTxtView.getResult(this.gridView).paging);


		// 读取Items内容，添加至列表
		if (CListGridImgTxtView.getResult(this.gridView).feedItems.size() > 0) {
			// 加入具体内容
			Iterator it = CListGridImgTxtView.getResult(this.gridView).feedItems.iterator();
			// Feed items take precedence: when the result has any, its grid items are not added
			// for this page.
			while (it.hasNext()) {
				FeedItem item = (FeedItem) it.next();
				CListGridImgTxtView.getFeedItems(this.gridView).add(item);
			}
			// From page 2 on, the current adapter is reused and notified; a failed cast or call
			// there is swallowed, leaving the list grown but not redrawn. Page 1 gets a new
			// GridItemAdapter, which reads the list again.
			if (CListGridImgTxtView.getPageIndex(this.gridView) > 1) {
				try {
					GridItemAdapter adapter = (GridItemAdapter) CListGridImgTxtView.getContentView(this.gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getFeedItems(this.gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception localException) {
				}
			} else {
				CListGridImgTxtView.getContentView(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridImgTxtView.getActivity(this.gridView)));

			}
		} else if (CListGridImgTxtView.getResult(this.gridView).gridItems.size() > 0) {
			// 加入具体内容
			Iterator it = CListGridImgTxtView.getResult(this.gridView).gridItems.iterator();
			while (it.hasNext()) {
				GridItem item = (GridItem) it.next();
				CListGridImgTxtView.getGridItems(this.gridView).add(item);
			}
			if (CListGridImgTxtView.getPageIndex(this.gridView) > 1) {
				try {
					GridAdapter2 adapter = (GridAdapter2) CListGridImgTxtView.getContentView(this.gridView).getAdapter();
					adapter.items = CListGridImgTxtView.getGridItems(this.gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridImgTxtView.getContentView(this.gridView).setAdapter(new GridAdapter2(this.gridView, CListGridImgTxtView.getActivity(this.gridView)));
			}
		}


		// These steps run even when the page held no items, so an empty page still ends loading
		// and closes the dialog.
		CListGridImgTxtView.setLoading(this.gridView, false);
		// 执行所有加载完数据后的任务
		CListGridImgTxtView.getActivity(this.gridView).showListInfo(CListGridImgTxtView.getResult(this.gridView));
		CListGridImgTxtView.getLoadingDialog(this.gridView).dismiss();


	}
}
