/*
 * Opens the URL from the launching intent's url extra; AdvPopupTask2 posts this last, after the
 * popup latch is released.
 */
package unnamed;

import yxad.com.client2779769.PhoneGap;

final class LaunchUrlRunnable implements Runnable {
	private AdvPopupTask2 task;
	LaunchUrlRunnable(AdvPopupTask2 t) {
		task = t;
	}
	public final void run() {
		String launchUrl = task.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(task.phoneGap, launchUrl);
	}
}
