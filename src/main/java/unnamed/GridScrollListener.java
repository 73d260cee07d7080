/*
 * Starts loading the next page when the grid is scrolled to its end, guarded by the last recorded
 * first-visible position, the page total and the loading flag.
 */
package unnamed;

import android.widget.AbsListView;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 滚动位置监听器，内部判断是否需要继续加载内容
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;


	public GridScrollListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}


	public void onScrollStateChanged(AbsListView abslistview, int i) {
	}


	/**
	 * Example: 20 items, 6 visible and first visible 14 give 14 + 6 = 20, so the end is reached; a
	 * list that fits on one screen never triggers. If 14 was already recorded, repeated callbacks
	 * there start nothing.
	 */
	public void onScroll(AbsListView absListView, int iFirstVisibleItem,
			int iVisibleItemCount, int iTotalItemCount) {


		// 当前应该显示最后一屏内容
		if (iVisibleItemCount < iTotalItemCount
				&& iFirstVisibleItem + iVisibleItemCount == iTotalItemCount) {
			// 不是重复的屏数
			if (iFirstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.gridView)) {
				// 页数在范围内，并且不处于加载过程中
				if (CListGridImgTxtView.getPageIndex(this.gridView) < CListGridImgTxtView.getPageTotal(this.gridView)
						&& !CListGridImgTxtView.isLoading(this.gridView)) {
					// 显示加载进度对话框
					CListGridImgTxtView.setLastFirstVisible(this.gridView, iFirstVisibleItem);
					// With refresh cleared, GridRefreshTask keeps the current items and appends
					// the new page.
					CListGridImgTxtView.setRefresh(this.gridView, false);
					CListGridImgTxtView.nextPage(this.gridView);
					CListGridImgTxtView.getLoadingDialog(this.gridView).show();
					// 开始抓取数据
					new Thread(CListGridImgTxtView.getFetchTask(this.gridView)).start();
				}
			}
		}
	}
}
