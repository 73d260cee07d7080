package unnamed;

import android.view.View;

/**
 * Refresh button of the web mode's toolbar: reloads the current page.
 */
final class ToolbarRefreshClickListener implements View.OnClickListener {
	private WebSetupRunnable setup;

	ToolbarRefreshClickListener(WebSetupRunnable setup) {
		this.setup = setup;
	}

	@Override
	public final void onClick(View v) {
		setup.task.act.webView.reload();
	}
}
