/*
 * Fetches one page of the grid on a background thread: it marks the view as loading and stores the
 * API result, then hands a successful result to onFetched or posts an error-status task. On any
 * exception it posts an error dialog through the view's handler.
 */
package unnamed;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 抓取网格列表的所有内容
 */
public final class GridFetchTask implements Runnable {
	final CListGridImgTxtView gridView;


	public GridFetchTask(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}


	public void run() {


		// While this flag is set, GridScrollListener starts no further fetch; it is cleared in the
		// catch below or at the end of GridRefreshTask.
		CListGridImgTxtView.setLoading(this.gridView, true);
		try {
			// Request, form and page index are all read from the view, so callers set the page (as
			// GridScrollListener does with nextPage) before starting the thread.
			CListGridImgTxtView.setResult(this.gridView, ApiClient.fetchList(CListGridImgTxtView.getActivity(this.gridView), CListGridImgTxtView.getRequest(this.gridView), "",
					CListGridImgTxtView.getPageIndex(this.gridView), 0, CListGridImgTxtView.getForm(this.gridView)));
			CListGridImgTxtView.setPending(this.gridView, false);
			if (!CListGridImgTxtView.getResult(this.gridView).status.success) {
				//加载结果出错时，传递结果状态和错误信息，在主线程中处理
				
				final AddressApiResult addressApiResult = CListGridImgTxtView.getResult(this.gridView).status;
				final String errorMessage = CListGridImgTxtView.getResult(this.gridView).status.message;
				
				CListGridImgTxtView.getHandler(this.gridView).post(new GridFetchSuccessTask(this, addressApiResult, errorMessage));
			} else {
				CListGridImgTxtView.onFetched(this.gridView);
			}


		} catch (Exception e) {

			// Any exception, including one from fetchList, dismisses the dialog and clears loading
			// before the error dialog is posted.
			CListGridImgTxtView.getLoadingDialog(this.gridView).dismiss();
			CListGridImgTxtView.setLoading(this.gridView, false);


			// 显示异常提示对话框
			CListGridImgTxtView.getHandler(this.gridView).post(new GridErrorDialogTask(this, e));
		}


	}
}
