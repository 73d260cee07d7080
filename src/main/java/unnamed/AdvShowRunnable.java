/*
 * Shows the ad container on the handler's thread in the configured background colour, then
 * schedules the activity's timeout task to run showDelayMillis later; AdvTouchListener cancels
 * that same task.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.HtmlModeActivity;

final class AdvShowRunnable implements Runnable {
	private AdvPopupTask task;

	AdvShowRunnable(AdvPopupTask t) {
		task = t;
	}

	public final void run() {
		HtmlModeActivity.getAdContainer(task.act).setBackgroundColor(task.act.advInfo.backgroundColor);
		HtmlModeActivity.getAdContainer(task.act).setVisibility(View.VISIBLE);
		task.act.handler.postDelayed(HtmlModeActivity.getTimeoutTask(task.act), task.act.advInfo.showDelayMillis);
	}
}
