/*
 * Hides the popup ad view behind a one-second fade from opaque to transparent, then counts down
 * the popup latch so the waiting AdvPopupTask2 can go on to the launch URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import yxad.com.client2779769.PhoneGap;

public final class AdvFadeOutRunnable implements Runnable {
	private PhoneGap phoneGap;
	public AdvFadeOutRunnable(PhoneGap p) {
		phoneGap = p;
	}
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		PhoneGap.getAdView(phoneGap).startAnimation(animation);
		PhoneGap.getAdView(phoneGap).setVisibility(View.GONE);
		PhoneGap.popupLatch().countDown();
	}
}
