/*
 * Exit confirmation for WebBackClickListener: sets the activity result, runs the application's
 * exit routine, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import yxad.com.client2779769.MyApplication;

/**
 * 退出程序
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
    private WebBackClickListener backListener;

    ExitDialogListener(WebBackClickListener listener) {
    	backListener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	backListener.setup.task.act.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		// System.exit(0) ends the process, so the steps above must come before it.
		System.exit(0);
    }
}
