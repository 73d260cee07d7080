/*
 * Close button of the page load error dialog: finishes the activity of the person detail view held
 * by the failed load task.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.PersonDetailPageView;

/**
 * 错误弹出框，关闭
 * 
 */
final class ErrorCloseClickListener implements DialogInterface.OnClickListener
{
	private HtmlLoadErrorTask  parent;

	ErrorCloseClickListener(HtmlLoadErrorTask HtmlLoadErrorTask)
	{
		parent = HtmlLoadErrorTask;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		PersonDetailPageView.getActivity(parent.parent.view).finish();
	}

}
