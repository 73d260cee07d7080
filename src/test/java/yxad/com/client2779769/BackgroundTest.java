/*
 * Tests the app's background jobs with Robolectric against the stub server: the boot receiver, the
 * check service and its repeating alarm, the check for new content, the AlarmAlert screen and
 * push-token binding. setUp clears the static main.tsid and main's preferences, sets the
 * notification hours to 0–23 and turns background data on. runCheck drives one check end to end:
 * it creates the service, takes the alarm the service scheduled, delivers the alarm's saved intent
 * to CheckAlarmReceiver and joins every CheckNewTask thread. socketPushContext wraps the
 * application so that PushType reads "socket".
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.settingsPrefs;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.push.TuisongService;
import stubserver.StubServer;
import unnamed.CheckNewTask;
import unnamed.UrlConfig;

/** The background jobs against stubs/server: boot, the check alarm, the new-content check, the alert, push binding. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		startServer();
		// These are static fields, so they carry over between tests in the same JVM unless they
		// are reset.
		main.tsid = "";
		main.setPreferences(null, null);
		app = RuntimeEnvironment.getApplication();
		// The user's hours for notifications cover the whole day, so the check runs at any time.
		settingsPrefs().edit().putString("starttime", "0").putString("endtime", "23").commit();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
	}

	@After
	public void tearDown() {
		stopServer();
		main.tsid = "";
	}

	@Test
	public void bootStartsTheCheckServiceWhichSchedulesTheCheckAlarm() {
		// Boot reads the stored login string and puts it into UrlConfig.loginStr, as the next
		// assertion checks.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", StartTest.DEMO_LOGIN).commit();
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(StartTest.DEMO_LOGIN, UrlConfig.loginStr);

		Intent started = shadowOf(app).getNextStartedService();
		assertNotNull(started);
		// The started intent must resolve to a service declared in the manifest, not just name a
		// class.
		assertNotNull("the service intent resolves", app.getPackageManager().resolveService(started, 0));
		// Creating the service is what schedules the check alarm.
		Robolectric.buildService(CheckNewService.class, started).create();

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertNotNull(alarm);
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		// Six hours, which is 21,600,000 ms.
		assertEquals(6L * 60 * 60 * 1000, alarm.getIntervalMs());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(CheckAlarmReceiver.class.getName(), fired.getComponent().getClassName());
		// The AppID extra is the package name.
		assertEquals("yxad.com.client2779769", fired.getStringExtra("AppID"));

		// With PushType "socket", boot starts the push service instead.
		new BootReceiver().onReceive(socketPushContext(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		// startedService drains the queue, so the services started earlier in this test are
		// skipped until TuisongService is found.
		assertTrue(startedService(TuisongService.class));
	}

	@Test
	public void pushMessageBroadcastPostsANotification() {
		// The broadcast's action is "android.cn.zhui.push" followed by the app's SoftID.
		Intent message = new Intent("android.cn.zhui.push" + app.getString(R.string.SoftID));
		message.putExtra("NewLastID", 7L).putExtra("NewContent", "您有一条新消息").putExtra("ZhuiType", 2).putExtra("ZhuiID", 3);
		new BootReceiver().onReceive(app, message);

		// The notification's id is the message's NewLastID, which is 7.
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
		assertNotNull(notice);
		assertEquals("您有一条新消息", shadowOf(notice).getContentText());
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), open.getComponent().getClassName());
		assertEquals("您有一条新消息", open.getStringExtra("NewContent"));
	}

	@Test
	public void checkAlarmPostsANotificationOfTheNewContent() throws Exception {
		// ID 1 counts as already seen, so only newer items are notified.
		settingsPrefs().edit().putString("lastID", "1").commit();
		addNews(2, "新品上架，欢迎选购");

		Notification notice = runCheck();
		assertNotNull(notice);
		assertEquals("新品上架，欢迎选购", shadowOf(notice).getContentText());
		// The check moves lastID up to the ID it notified.
		assertEquals("2", settingsPrefs().getString("lastID", ""));
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), open.getComponent().getClassName());
		// These extras come from the news item that addNews added.
		assertEquals(2L, open.getLongExtra("NewLastID", 0));
		assertEquals(2, open.getIntExtra("ZhuiType", 0));
	}

	@Test
	public void aLaterNotificationOpensItsOwnContent() throws Exception {
		settingsPrefs().edit().putString("lastID", "1").commit();
		addNews(2, "新品上架，欢迎选购");
		runCheck();
		addNews(3, "本周活动开始了");
		// The second check's notification carries item 3's own extras, not item 2's.
		Intent open = shadowOf(runCheck().contentIntent).getSavedIntent();
		assertEquals(3L, open.getLongExtra("NewLastID", 0));
		assertEquals("本周活动开始了", open.getStringExtra("NewContent"));
	}

	@Test
	public void noNewContentPostsNoNotification() throws Exception {
		// data.json's newest item is 1, which the app has already seen.
		settingsPrefs().edit().putString("lastID", "1").commit();
		// Nothing newer than 1 exists, so no notification is posted and lastID stays at "1".
		assertNull(runCheck());
		assertEquals("1", settingsPrefs().getString("lastID", ""));
	}

	@Test
	public void theAlertOpensMainWithTheMessage() throws Exception {
		settingsPrefs().edit().putString("lastID", "1").commit();
		addNews(5, "本周活动开始了");
		Intent open = shadowOf(runCheck().contentIntent).getSavedIntent();

		// Setting the screen up shows the alert with the notified content.
		ActivityController<AlarmAlert> controller = Robolectric.buildActivity(AlarmAlert.class, open).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("本周活动开始了", shadowOf(dialog).getMessage().toString());
		// The positive button starts main with the same NewContent and NewLastID and then finishes
		// the alert.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();

		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(main.class.getName(), started.getComponent().getClassName());
		assertEquals("本周活动开始了", started.getStringExtra("NewContent"));
		assertEquals(5L, started.getLongExtra("NewLastID", 0));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void dismissingTheAlertClosesItWithoutOpeningMain() throws Exception {
		settingsPrefs().edit().putString("lastID", "1").commit();
		addNews(6, "新品上架");
		Intent open = shadowOf(runCheck().contentIntent).getSavedIntent();

		ActivityController<AlarmAlert> controller = Robolectric.buildActivity(AlarmAlert.class, open).setup();
		// The negative button only finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();

		assertTrue(controller.get().isFinishing());
		org.junit.Assert.assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void pushRegistrationBindsTheTokenOnTheServer() throws Exception {
		UrlConfig.loginStr = StartTest.DEMO_LOGIN;
		main.tsid = "token-abc";
		Context socket = socketPushContext();
		// Registration runs with the socket context, and the binding reaches the server
		// asynchronously, so the test polls for up to 5 s.
		main.onAutoRegistered(socket);

		// main.prefs() can be null until registration has stored its values.
		assertTrue(StartTest.waitFor(() -> main.prefs() != null && main.prefs().getBoolean("haveSend"), 5000));
		assertEquals("token-abc", main.prefs().getString("TSID"));
		Map<?, ?> binding;
		synchronized (StubServer.data()) {
			// The server keeps the bindings keyed by the push token.
			binding = (Map<?, ?>) ((Map<?, ?>) StubServer.data().get("PushBindings")).get("token-abc");
		}
		assertNotNull(binding);
		// UserID 1 belongs to the demo login set just above.
		assertEquals(1L, ((Number) binding.get("UserID")).longValue());
		assertEquals(app.getString(R.string.SoftID), binding.get("SoftID"));
		assertTrue(StartTest.waitFor(() -> startedService(TuisongService.class), 5000));
	}

	@SuppressWarnings("unchecked")
	private static void addNews(long id, String content) {
		synchronized (StubServer.data()) {
			((List<Object>) StubServer.data().get("NewContent")).add(StubServer.map("ID", id, "Content", content, "ZhuiType", 2, "ZhuiID", 3));
		}
	}

	/** Fires the check alarm as CheckNewService schedules it, waits for the check; the notification posted, or null. */
	private Notification runCheck() throws InterruptedException {
		// A fresh service schedules the alarm again, and that alarm is the one read next.
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		new CheckAlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		// CheckNewTask is a Thread. Each running one is joined for up to 10 s so that its
		// notification is posted before it is read; a thread that has already ended is not listed.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof CheckNewTask) {
				thread.join(10000);
			}
		}
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Returns null when no notification was posted at all.
		return all.isEmpty() ? null : all.get(0);
	}

	private boolean startedService(Class<?> service) {
		Intent intent;
		// Consumes entries as it reads them. It stops at the first match and leaves any later
		// entries for the next call.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
				return true;
			}
		}
		return false;
	}

	/** The app's context as built with PushType "socket", which binds the push token. */
	private Context socketPushContext() {
		Resources base = app.getResources();
		Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public String getString(int id) {
				// Only PushType is overridden; every other string resolves normally.
				return id == R.string.PushType ? "socket" : super.getString(id);
			}
		};
		return new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return resources;
			}

			@Override
			public Context getApplicationContext() {
				return this;
			}
		};
	}
}
