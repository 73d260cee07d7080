/*
 * Handles the toolbar back button: it steps back in the WebView history when possible, otherwise
 * asks whether to leave and on confirmation runs ExitDialogListener, which ends the process.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import yxad.com.client2779769.R;

final class WebBackClickListener implements View.OnClickListener {
	final WebSetupRunnable setup;

	WebBackClickListener(WebSetupRunnable setup) {
		this.setup = setup;
	}

	public final void onClick(View v) {
		if (setup.task.act.webView.canGoBack()) {
			setup.task.act.webView.goBack();
		} else {
			new AlertDialog.Builder(setup.task.act).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new ExitDialogListener(this))
					.setNegativeButton(R.string.cancel, new DialogDismissListener()).show();
		}
	}
}
