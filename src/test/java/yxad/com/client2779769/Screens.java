package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.StartTest.homeShown;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import unnamed.HttpHelper;
import unnamed.UrlConfig;

/** The steps the screen tests share: main's home and its rows, the screens they open, views, dialogs, server state. */
final class Screens {
	private Screens() {
	}

	/**
	 * Starts stubs/server and points the app at it, logged out. Writes a picture to a file and decodes
	 * it from there on the main thread first, as BitmapLoadTask decodes: under native graphics the
	 * first decode sets up the host's native classes, which fails on a worker thread (the app's
	 * picture loads) and aborts the JVM.
	 */
	static void startServer() throws Exception {
		File picture = File.createTempFile("host", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		BitmapFactory.decodeFile(picture.getAbsolutePath());
		picture.delete();
		StubServer.start(18080);
		HttpHelper.proxyHost = "127.0.0.1";
		UrlConfig.loginStr = "";
	}

	/** Starts stubs/server with a fresh start (not registered, no shop login) and demo's stored login string. */
	static void startServerAsDemo() throws Exception {
		startServer();
		main.registered = false;
		MyApplication.loginUserName = "";
		StartTest.loginPrefs().edit().putString("loginstr", StartTest.DEMO_LOGIN).commit();
	}

	static void stopServer() {
		StubServer.stop();
		UrlConfig.loginStr = "";
	}

	/** The app's settings (LocalSettingsActivity, the background check). */
	static SharedPreferences settingsPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("yxad.com.client2779769_preferences", 0);
	}

	/** Launches main and waits for its home. */
	static main home() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		assertTrue("home shown", waitFor(() -> homeShown(home), 10000));
		return home;
	}

	/** The position of the home row or cell with this text. */
	static int rowOf(AdapterView<?> view, String text) {
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			if (text.equals(((Map<?, ?>) view.getAdapter().getItem(i)).get("ItemText"))) {
				return i;
			}
		}
		throw new AssertionError(text + " not on the home");
	}

	/** Taps the home's menu row with this title. */
	static void tapHomeRow(main home, String title) {
		ListView menu = (ListView) home.findViewById(R.id.menulist);
		clickRow(menu, rowOf(menu, title));
	}

	/** Launches main, taps the home row with this title and starts the screen it asks for. */
	static BaseActivity openHomeRow(String title) {
		main home = home();
		tapHomeRow(home, title);
		return next(home);
	}

	/** An item click on the row, with the row's view as the adapter binds it. */
	static void clickRow(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Waits for the Intent of the screen that the activity asks for. */
	static Intent nextIntent(Activity from) {
		assertTrue("screen asked for", waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
		return shadowOf(from).getNextStartedActivity();
	}

	/** Waits for the Intent of the BaseActivity screen that the activity asks for. */
	static Intent nextScreenIntent(Activity from) {
		Intent next = nextIntent(from);
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The BaseActivity screen that the activity asks for, started. */
	static BaseActivity next(Activity from) {
		return screen(nextScreenIntent(from));
	}

	static BaseActivity screen(Intent intent) {
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		return screen;
	}

	/** Starts, with its own Intent, the screen that the activity asked for. */
	static <T extends Activity> T started(Activity from, Class<T> type) {
		shadowOf(getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The views of the type under view, in tree order. */
	static <T extends View> List<T> views(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(view, type, found);
		return found;
	}

	private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	static <T extends View> T findOrNull(View view, Class<T> type) {
		List<T> found = views(view, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The first view of the type under view. */
	static <T extends View> T find(View view, Class<T> type) {
		T found = findOrNull(view, type);
		assertNotNull(type.getSimpleName() + " shown", found);
		return found;
	}

	/** The first view of the type in the screen's content. */
	static <T extends View> T find(BaseActivity screen, Class<T> type) {
		return find(screen.contentLayout, type);
	}

	/** The first TextView with this text under view. */
	static TextView findText(View view, String text) {
		for (TextView found : views(view, TextView.class)) {
			if (text.equals(found.getText().toString())) {
				return found;
			}
		}
		throw new AssertionError("no text " + text);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The texts of the visible TextViews under a view that is not on screen (a list row). */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	static boolean dialogShown() {
		return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
	}

	static AlertDialog waitForDialog() {
		assertTrue("dialog shown", waitFor(Screens::dialogShown, 10000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Waits for a shown dialog with this message (progress dialogs or the home's update notice may come first). */
	static AlertDialog waitForDialog(String message) {
		assertTrue("dialog: " + message, waitFor(() -> dialogShown()
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 20000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The list under key in the server's state, made if missing. */
	@SuppressWarnings("unchecked")
	static List<Object> state(String key) {
		synchronized (StubServer.data()) {
			Object list = StubServer.data().get(key);
			if (list == null) {
				list = new ArrayList<Object>();
				StubServer.data().put(key, list);
			}
			return (List<Object>) list;
		}
	}

	/** The last entry of the server's list under key. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> last(String key) {
		synchronized (StubServer.data()) {
			List<Object> items = (List<Object>) StubServer.data().get(key);
			assertNotNull(key, items);
			return (Map<String, Object>) items.get(items.size() - 1);
		}
	}
}
