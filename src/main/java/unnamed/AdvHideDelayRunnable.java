/*
 * Schedules the activity's hide runnable on its handler after the configured showDelayMillis, so a
 * shown ad closes on its own.
 */
package unnamed;

import yxad.com.client2779769.PhoneGap;

final class AdvHideDelayRunnable implements Runnable {
	private AdvPopupTask2 task;
	AdvHideDelayRunnable(AdvPopupTask2 t) {
		task = t;
	}
	public final void run() {
		task.phoneGap.handler.postDelayed(PhoneGap.getHideRunnable(task.phoneGap), 
				task.phoneGap.advConfig.showDelayMillis);
	}
}
