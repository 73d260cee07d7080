/*
 * Moves the toolbar's web view one page forward in its history. When there is no forward entry,
 * the tap does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Forward button of the web mode's toolbar.
 */
final class ToolbarMenuClickListener implements View.OnClickListener {
	private WebSetupRunnable setup;

	ToolbarMenuClickListener(WebSetupRunnable setup) {
		this.setup = setup;
	}

	@Override
	public final void onClick(View v) {
		if (setup.task.act.webView.canGoForward()) {
			setup.task.act.webView.goForward();
		}
	}
}
