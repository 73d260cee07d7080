/*
 * Dismisses the splash view on any touch. The pending hide callback is cancelled, the view is
 * hidden, and returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.main;

public final class HideOnTouchListener implements View.OnTouchListener {
	private main activity;

	public HideOnTouchListener(main activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		main.handler().removeCallbacks(main.getHideSplashRunnable(this.activity));
		main.getSplashView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
