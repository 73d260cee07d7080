/*
 * When onResume fires, passes the grid view's latest fetch result to the activity's showListInfo
 * so it shows the list information.
 */
package unnamed;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 刷新结束时调用的回调任务
 */
public final class GridRefreshCallback implements ActionListener {
	private CListGridImgTxtView gridView;


	public GridRefreshCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}


	@Override
	public void onResume() {
		// 执行所有结束刷新后的处理
		CListGridImgTxtView.getActivity(this.gridView).showListInfo(CListGridImgTxtView.getResult(this.gridView));
	}


}
