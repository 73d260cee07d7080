/*
 * Decides whether the popup ad is due, waits on the activity's ready latch, then posts the ad
 * display and the web page setup to the activity's handler. WebSetupRunnable is posted in every
 * case, even after an exception, so the page loads with or without an ad.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import yxad.com.client2779769.HtmlModeActivity;
import yxad.com.client2779769.R;

/**
 * 加载弹出广告和打开网页模式
 */
public final class AdvPopupTask implements Runnable {
	final HtmlModeActivity act;

	public AdvPopupTask(HtmlModeActivity act) {
		this.act = act;
	}

	public final void run() {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");       
		final Date date = new Date();
        final SharedPreferences prefs = act.getSharedPreferences("login", Context.MODE_PRIVATE);
        HtmlModeActivity.setPendingDialog(act, new PreferenceHelper(prefs));
		try {
			if (act.advInfo != null) {
				if (act.advInfo.touchToDismiss) {
					HtmlModeActivity.getAdContainer(act).setOnTouchListener(new AdvTouchListener(this));
				}
				
				// With no saved time the default year 1900 makes the ad due at once. Example: a
				// saved 10:00 plus intervalMinutes 30 gives 10:30, and the ad waits until the
				// current time is later than that.
				Date lastAdvPopupDate = simpleDateFormat.parse(HtmlModeActivity.getPendingDialog(act).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				long ts = lastAdvPopupDate.getTime() + act.advInfo.intervalMinutes * 1000 * 60;
				lastAdvPopupDate.setTime(ts);
				if (lastAdvPopupDate.before(date)) {
					// Modes 0 and 1 start the image load instead of counting down here; every
					// other mode counts down, like the not-due and no-ad cases.
					switch (act.advInfo.mode) {
					case 0:
					case 1:
						new IconLoadTask(act, act, (ImageView) act.findViewById(R.id.advImg), act.advInfo.imageItems)
								.execute(new String[] { act.advInfo.imageUrl });
						break;
					default:
						HtmlModeActivity.getReadyLatch().countDown();
						break;
					}
				} else {
					HtmlModeActivity.getReadyLatch().countDown();
				}
			} else
				HtmlModeActivity.getReadyLatch().countDown();
			HtmlModeActivity.getReadyLatch().await();
			if (HtmlModeActivity.isFinished(act)) {
				act.handler.post(new AdvShowRunnable(this));

				// The time is saved only when the ad is shown, and it records when run began, not
				// when the ad appeared.
				HtmlModeActivity.getPendingDialog(act).putString("LastAdvPopupDate", simpleDateFormat.format(date));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 显示响应的内容
		act.handler.post(new WebSetupRunnable(this));
	}
}
