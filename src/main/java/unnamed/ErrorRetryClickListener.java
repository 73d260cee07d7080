/*
 * Retry button of the page load error dialog: starts the view's load task again on a new thread,
 * then shows the loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * 错误弹出框。重试
 * 
 */
final class ErrorRetryClickListener implements DialogInterface.OnClickListener
{
	private HtmlLoadErrorTask parent;

	ErrorRetryClickListener(HtmlLoadErrorTask HtmlLoadErrorTask)
	{
		parent = HtmlLoadErrorTask;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		new Thread(PersonDetailPageView.getLoadTask(parent.parent.view)).start();// 启动此任务加载页面
		PersonDetailPageView.getLoadingDialog(parent.parent.view).show();
		// 加载对话框弹出

	}

}
