/*
 * Runs the startup sequence off the handler's thread. It first decides whether an ad is due, from
 * the stored last popup time plus the configured interval. Then it waits on the load latch for the
 * ad to load or be skipped, and records the show time. Next it registers plugins and waits on the
 * popup latch before opening the launch URL. The work both latches wait for is posted to
 * phoneGap.handler, so this must not run on that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import yxad.com.client2779769.PhoneGap;

public final class AdvPopupTask2 implements Runnable {
	final PhoneGap phoneGap;
	public AdvPopupTask2(PhoneGap g) {
		phoneGap = g;
	}

	public final void run() {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences ref = phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefs(phoneGap, new PreferenceHelper(ref));
		try {
			if (phoneGap.advConfig!=null) {
				Date lastShown = fmt.parse(
						PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Example: a last show at 10:00 with intervalMinutes 30 moves lastShown to 10:30,
				// so the ad is due only after 10:30. The 1900 default makes the ad due when no
				// time is stored.
				lastShown.setTime(lastShown.getTime()
						+ phoneGap.advConfig.intervalMinutes * 1000 * 60);
				if (lastShown.before(now)) {
					phoneGap.handler.post(new AdvLayoutRunnable(this));
				} else {
					PhoneGap.loadLatch().countDown();
				}
			} else {
				PhoneGap.loadLatch().countDown();
			}
			PhoneGap.loadLatch().await();
			if (PhoneGap.isAdShown(phoneGap)) {
				phoneGap.handler.post(new AdvHideDelayRunnable(this));
				// The time is written only when the ad was actually shown, so a failed image load
				// does not start a new interval.
				PhoneGap.getPrefs(phoneGap).putString("LastAdvPopupDate", fmt.format(now));
			} else {
				PhoneGap.popupLatch().countDown();
			}
			phoneGap.handler.post(new PluginRegisterRunnable(this));
			PhoneGap.popupLatch().await();
			phoneGap.handler.post(new LaunchUrlRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}			
	}
}
