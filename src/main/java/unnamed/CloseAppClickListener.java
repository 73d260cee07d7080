/*
 * Dialog button handler that finishes an activity. Each constructor takes that activity from a
 * different owner, so one listener can close the app from the load, startup, register and main
 * error dialogs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import yxad.com.client2779769.view.ModulePageView;

/**
 * 错误弹出框，关闭
 * 
 */
final class CloseAppClickListener implements DialogInterface.OnClickListener
{
	/** The activity that shows the error dialog. */
	private final Activity activity;

	CloseAppClickListener(LoadErrorDialog LoadErrorDialog)
	{
		activity = ModulePageView.getContext(LoadErrorDialog.owner.view);
	}

	CloseAppClickListener(StartUpErrorDialogRunnable owner)
	{
		activity = owner.owner.activity;
	}

	CloseAppClickListener(RegisterErrorRunnable owner)
	{
		// The task's context is cast, so it must be an Activity.
		activity = (Activity) owner.task.context;
	}

	CloseAppClickListener(MainErrorDialogRunnable owner)
	{
		activity = owner.activity;
	}

	public final void onClick(DialogInterface dialog, int whichButton)
	{
		activity.finish();
	}

}
