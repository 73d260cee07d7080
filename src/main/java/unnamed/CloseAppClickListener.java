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
	/** The start screen, for the start-up and registration error dialogs. */
	private android.app.Activity startActivity;

	CloseAppClickListener(LoadErrorDialog LoadErrorDialog)
	{
		parent = LoadErrorDialog;
	}

	CloseAppClickListener(StartUpErrorDialogRunnable owner)
	{
		startActivity = owner.owner.activity;
	}

	CloseAppClickListener(RegisterErrorRunnable owner)
	{
		startActivity = (android.app.Activity) owner.task.context;
	}

	/**
	 * Finishes the hosting activity rather than only closing the dialog, so the user leaves the
	 * page.
	 */
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		if (parent == null) {
			startActivity.finish();
			return;
		}
		ModulePageView.getActivity(parent.owner.view).finish();
	}

}
