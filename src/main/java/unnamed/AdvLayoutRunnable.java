/*
 * Builds the popup ad on the handler's thread. It sets the root view as content, then makes the ad
 * container fill its parent, stack vertically, center its children and use the configured
 * background. In modes 0 and 1 it adds an image view and starts IconLoadTask2 to fill it. Any
 * other mode counts down the load latch at once, so AdvPopupTask2 stops waiting and treats the ad
 * as not shown.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import yxad.com.client2779769.PhoneGap;

final class AdvLayoutRunnable implements Runnable {
	final AdvPopupTask2 advTask;
	AdvLayoutRunnable(AdvPopupTask2 t) {
		advTask = t;
	}
	public final void run() {
		advTask.phoneGap.setContentView(PhoneGap.getRootView(advTask.phoneGap));
		PhoneGap.setRootLayout(advTask.phoneGap, new LinearLayout(advTask.phoneGap));
		PhoneGap.getAdView(advTask.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		PhoneGap.getAdView(advTask.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.getAdView(advTask.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getAdView(advTask.phoneGap).setBackgroundColor(
				advTask.phoneGap.advConfig.backgroundColor);
		// Only with touchToDismiss does a touch anywhere on the container close the ad; otherwise
		// it closes through the image click (clickMode 0) or the delayed hide.
		if (advTask.phoneGap.advConfig.touchToDismiss) {
			PhoneGap.getAdView(advTask.phoneGap).setOnTouchListener(new AdvTouchListener2(this));
		}
		switch (advTask.phoneGap.advConfig.mode) {
		case 0:
		case 1:
			PhoneGap.setIconView(advTask.phoneGap, new ImageView(advTask.phoneGap));
			PhoneGap.getIconView(advTask.phoneGap).setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			PhoneGap.getAdView(advTask.phoneGap).addView(PhoneGap.getIconView(advTask.phoneGap));
			PhoneGap.getRootView(advTask.phoneGap).addView(PhoneGap.getAdView(advTask.phoneGap));
			// IconLoadTask2.onPostExecute counts down the load latch whether or not a bitmap was
			// produced, so the waiting task is released either way.
			new IconLoadTask2(advTask.phoneGap, 
					advTask.phoneGap, PhoneGap.getIconView(advTask.phoneGap), 
					advTask.phoneGap.advConfig.imageItems).execute(new String[]{advTask.phoneGap.advConfig.imageUrl});
			break;
		default:
			PhoneGap.loadLatch().countDown();
			break;
		}
	}
}
