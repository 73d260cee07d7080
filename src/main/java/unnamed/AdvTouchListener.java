/*
 * Hides the ad on any touch of its container, first removing the pending timeout task from the
 * handler so it cannot fire after dismissal.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.HtmlModeActivity;

/**
 * 点击关闭广告
 */
final class AdvTouchListener implements View.OnTouchListener {
    private AdvPopupTask task;

    AdvTouchListener(AdvPopupTask task) {
        this.task = task;
    }

	public final boolean onTouch(View v, MotionEvent event) {
		task.act.handler.removeCallbacks(HtmlModeActivity.getTimeoutTask(task.act));
		HtmlModeActivity.getAdContainer(task.act).setVisibility(View.GONE);
		// Returning true consumes the touch.
		return true;
	}
}
