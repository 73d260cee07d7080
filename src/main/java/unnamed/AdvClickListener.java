/*
 * Handles a tap on the popup ad image: it runs the first configured action, cancels the scheduled
 * hide, hides the ad and releases the popup latch. With an empty item list a tap does nothing.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.PhoneGap;

final class AdvClickListener implements View.OnClickListener {
	private IconLoadTask2 task;
	AdvClickListener(IconLoadTask2 t) {
		task = t;
	}
	public final void onClick(View v) {
		if (task.items.size()>0) {
			ActionDispatcher.runAction(task.phoneGap, 
					(ActionItem) task.items.get(0), null);
			task.phoneGap.handler.removeCallbacks(PhoneGap.getHideRunnable(task.phoneGap));
			PhoneGap.getAdView(task.phoneGap).setVisibility(View.GONE);
			PhoneGap.popupLatch().countDown();
		}		
	}
}
