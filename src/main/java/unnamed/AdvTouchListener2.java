/*
 * Closes the popup ad on any touch of its container. It cancels the pending delayed hide so that
 * hide cannot fire later, hides the view and releases the popup latch. Returning true consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import yxad.com.client2779769.PhoneGap;

final class AdvTouchListener2 implements View.OnTouchListener {
	private AdvLayoutRunnable owner;
	AdvTouchListener2(AdvLayoutRunnable aow) {
		owner = aow;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		owner.advTask.phoneGap.handler.removeCallbacks(PhoneGap.getHideRunnable(owner.advTask.phoneGap));
		PhoneGap.getAdView(owner.advTask.phoneGap).setVisibility(View.GONE);
		PhoneGap.popupLatch().countDown();
		return true;
	}
}
