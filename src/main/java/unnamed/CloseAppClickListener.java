package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.ModulePageView;

/**
 * 错误弹出框，关闭
 * 
 */
final class CloseAppClickListener implements DialogInterface.OnClickListener
{
	private LoadErrorDialog parent;

	CloseAppClickListener(LoadErrorDialog LoadErrorDialog)
	{
		parent = LoadErrorDialog;
	}

	/**
	 * Finishes the hosting activity rather than only closing the dialog, so the user leaves the
	 * page.
	 */
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		ModulePageView.getActivity(parent.owner.view).finish();
	}

}
