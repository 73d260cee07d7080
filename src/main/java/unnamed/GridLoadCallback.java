/*
 * When onReturn fires, has the grid view rebuild its content through refreshContent.
 */
package unnamed;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 加载调用的回调任务
 */
public final class GridLoadCallback implements EmptyCallback {
	private CListGridImgTxtView gridView;


	public GridLoadCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}


	@Override
	public void onReturn() {
		// 加载完数据后更新视图
		CListGridImgTxtView.refreshContent(this.gridView);
	}


}
