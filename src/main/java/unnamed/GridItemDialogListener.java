/*
 * Handles a button of the status dialog: it dismisses the loading dialog, then runs the matching
 * action or, for the button just after the actions, fetches the page again.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGridImgTxtView;

/**
 * 处理默认的对话框按钮事件
 */
public final class GridItemDialogListener implements DialogInterface.OnClickListener {
	private CListGridImgTxtView gridView;
	private AddressApiResult result;
	private Context context;
	private CharSequence[] items;


	public GridItemDialogListener(CListGridImgTxtView gridView, AddressApiResult addressApiResult, Context context,
			CharSequence[] items) {
		this.gridView = gridView;
		this.result = addressApiResult;
		this.context = context;
		this.items = items;
	}


	public void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getLoadingDialog(this.gridView).dismiss();


		// With three actions, buttons 0 to 2 run them, button 3 starts a fetch thread only while
		// result.finished is false, and any other index does nothing more.
		if (which < this.result.actions.size()) {
			ActionDispatcher.runActionInContext(this.context, this.result.actions.get(which), null);


		} else if (which == this.result.actions.size() && !this.result.finished) {
			// 单击了最后一项，重新抓取当前页数据
			new Thread(CListGridImgTxtView.getFetchTask(this.gridView)).start();
		} else {
			CharSequence[] items = this.items;
		}


	}
}
