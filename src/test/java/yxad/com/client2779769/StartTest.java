/*
 * Starts main through its load sequence against the stub server on port 18080 and checks where it
 * ends: the home on a stored login, auto-registration when no login is stored, and the load-error
 * dialog when the server is down. The class also holds static helpers that the other start tests
 * call. These are the "login" preferences, a waitFor that pumps the main looper between short
 * sleeps, a homeShown check on splash and content visibility, and a tree walk that collects the
 * shown texts.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.waitForDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.UrlConfig;

/** The start: main → StartUpLoader → the page config → MainPageLoader's home, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The login string of data.json's seeded user "demo". */
	static final String DEMO_LOGIN = "U1-demo0000000000";

	@Before
	public void setUp() throws Exception {
		startServer();
		main.registered = false;
		// Clearing loginUserName means the wait at the end of the first test passes only once the
		// home's login check sets it again.
		MyApplication.loginUserName = "";
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void storedLoginStartsThroughToTheHomeScreen() {
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
		main activity = home();

		// The menu list holds the server's categories in order; the first rows and the footer are on screen.
		List<String> titles = categoryTitles();
		ListView list = (ListView) activity.findViewById(R.id.menulist);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(titles.size(), list.getAdapter().getCount());
		for (int i = 0; i < titles.size(); i++) {
			assertEquals(titles.get(i), ((Map<?, ?>) list.getAdapter().getItem(i)).get("ItemText"));
		}
		List<String> texts = screenTexts(activity.getWindow().getDecorView());
		// Only the first three titles are required on screen, because collectTexts skips rows that
		// are not shown.
		for (String title : titles.subList(0, 3)) {
			assertTrue(title + " in " + texts, texts.contains(title));
		}
		assertTrue(texts.contains("购物车"));
		assertTrue(texts.contains(activity.getString(R.string.option)));
		assertFalse("the splash logo went with the splash", activity.findViewById(R.id.logoview).isShown());

		// The home's login check finds the stored user on the server.
		assertTrue(waitFor(() -> "demo".equals(MyApplication.loginUserName), 5000));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void autoRegisterStoresTheServersNewUser() {
		// With no stored login, the start registers a new user with the server.
		assertEquals("", loginPrefs().getString("loginstr", ""));
		home();

		String loginStr = loginPrefs().getString("loginstr", "");
		assertFalse(loginStr.isEmpty());
		assertEquals(loginStr, UrlConfig.loginStr);
		List<Object> users = (List<Object>) StubServer.data().get("Users");
		// The seed holds the demo user alone, so a size of 2 means one user was added, at index 1.
		assertEquals(2, users.size());
		Map<String, Object> user = (Map<String, Object>) users.get(1);
		assertEquals(user.get("LoginStr"), loginStr);
		assertEquals(user.get("UserName"), loginPrefs().getString("username", ""));
		assertEquals(user.get("Password"), loginPrefs().getString("password", ""));
	}

	@Test
	public void loadErrorDialogRetriesOnceTheServerIsBack() throws Exception {
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
		// Stopping the server before the start makes the load fail and brings up the error dialog.
		StubServer.stop();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog dialog = waitForDialog();
		assertEquals(activity.getString(R.string.errorstring4), shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(activity.getString(R.string.closeapp), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertFalse(homeShown(activity));

		// The server restarts on the same port before Retry, so the retried load reaches it.
		StubServer.start(18080);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue("home shown after retry", waitFor(() -> homeShown(activity), 10000));
	}

	@Test
	public void loadErrorDialogClosesTheApp() {
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
		StubServer.stop();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog dialog = waitForDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the finish that the closeapp button triggers.
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	// ---- helpers, also used by StartExample ----

	/** The server's own call: it offers version 1.1 (its seed says the app's 1.0 is the newest). */
	@SuppressWarnings("unchecked")
	static void serverOffersVersion11() {
		// The Version change is made while holding the data map's monitor, so it cannot interleave
		// with other code that locks the same map.
		synchronized (StubServer.data()) {
			((Map<String, Object>) StubServer.data().get("Update")).put("Version", "1.1");
		}
	}

	static SharedPreferences loginPrefs() {
		// Mode 0 is MODE_PRIVATE; every test reads and writes the same "login" file.
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/** Runs the main looper, with short sleeps for the worker threads, until the condition holds. */
	static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
		// The condition is checked after each idle, so it can still succeed on the last pass past
		// the deadline. A timeout returns false rather than throwing, and callers assert on the
		// result.
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			shadowOf(getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				// The 20 ms sleep gives worker threads real time to finish and post their results,
				// which the next idle then runs.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the wait gives up with false.
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/** The splash is gone and the content (menu, module page or HTML) with the footer is shown. */
	static boolean homeShown(Activity activity) {
		return activity.findViewById(R.id.splash).getVisibility() == View.GONE
				&& activity.findViewById(R.id.catall).getVisibility() == View.VISIBLE;
	}

	/** The texts of the shown TextViews under the view, in tree order. */
	static List<String> screenTexts(View view) {
		List<String> texts = new ArrayList<String>();
		collectTexts(view, texts);
		return texts;
	}

	private static void collectTexts(View view, List<String> texts) {
		// isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
		// skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			// Empty texts are dropped, so the list holds only visible words.
			if (!text.isEmpty()) {
				texts.add(text);
			}
		}
		// Children are visited in index order, which gives the depth-first tree order of the
		// result.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static List<String> categoryTitles() {
		// Reads the titles in the server's own category order, which the menu list must match row
		// for row.
		Map<String, Object> page = (Map<String, Object>) StubServer.data().get("MainPage");
		List<String> titles = new ArrayList<String>();
		for (Object o : (List<Object>) page.get("Categories")) {
			titles.add((String) ((Map<String, Object>) o).get("Title"));
		}
		return titles;
	}
}
