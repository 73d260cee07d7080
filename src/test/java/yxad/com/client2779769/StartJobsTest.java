/*
 * Drives main under Robolectric against the stub server, checking the jobs of the home it reaches.
 * Several tests edit the server's data map before the activity starts, which selects a home
 * variant (list, grid, custom HTML, template 26), a cart, or an update offer. Each test then taps
 * rows, footer cells, links or dialog buttons. It checks the Intent the activity passed to
 * startActivity, the visible views, toasts, finishing state and stored preferences. setUp clears
 * the static flags and stores the demo login so every start takes the stored-login path, and
 * tearDown stops the server.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.clickRow;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.rowOf;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.waitForDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionItem;

/** The home screen's jobs from the start: taps, the grid and HTML variants, the footer, back, update, notification. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	@Before
	public void setUp() throws Exception {
		startServer();
		// main.registered and MyApplication.cartCount are static and outlive any one activity, so
		// they are reset here. commit writes the login synchronously, before the activity reads
		// it.
		main.registered = false;
		MyApplication.cartCount = 0;
		StartTest.loginPrefs().edit().putString("loginstr", StartTest.DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void tapOnAHomeRowOpensItsScreen() {
		main activity = home();
		ListView list = (ListView) activity.findViewById(R.id.menulist);
		// rowOf returns the adapter position whose row carries this title.
		int position = rowOf(list, "官方网站");
		clickRow(list, position);

		// getNextStartedActivity pops the recorded Intent. The row opens a BaseActivity whose
		// serialized ActionItem has action type 10 and whose SourceID is the page address.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		ActionItem item = (ActionItem) started.getSerializableExtra("ActionItem");
		assertEquals(10, item.actionType);
		assertEquals("http://127.0.0.1:18080/web/About.html", started.getStringExtra("SourceID"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void menuGridHomeOpensTheTappedCell() {
		// ListStyle 0 switches the home from the list to the grid. It is set before home() so that
		// this start is served the changed page config.
		mainPage().put("ListStyle", 0L);
		main activity = home();
		GridView grid = (GridView) activity.findViewById(R.id.menugrid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.menulist).getVisibility());
		// The grid shows one cell per category in the page config.
		assertEquals(((List<Object>) mainPage().get("Categories")).size(), grid.getAdapter().getCount());

		int position = rowOf(grid, "图片欣赏");
		// getView builds a fresh cell for the position so that its label can be read and the cell
		// passed to performItemClick.
		View cell = grid.getAdapter().getView(position, null, grid);
		assertEquals("图片欣赏", ((TextView) cell.findViewById(R.id.ItemText)).getText().toString());
		grid.performItemClick(cell, position, position);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("6", started.getStringExtra("SourceID"));

		// The footer's cells run their own items: footer position 3 does not open home group 3 (官方网站).
		GridView footer = (GridView) activity.findViewById(R.id.footerList);
		// The click passes a null view. Idling the looper runs any posted work before the check
		// that nothing was started.
		footer.performItemClick(null, 3, 3);
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void customHtmlHomeShowsOnceLoadedAndRunsItsLinks() {
		// Html replaces the menu with a custom page. Items is the list that an "actionitem:N" link
		// indexes, so "actionitem:0" means this single entry.
		mainPage().put("Html", "<p>自定义首页</p><a href=\"actionitem:0\">网站</a>");
		mainPage().put("Items", List.of(Map.of("ActionType", 10L, "Title", "网站", "SourceID", "http://127.0.0.1:18080/web/Help.html")));
		// The activity is built directly rather than through home(), because home() waits for
		// homeShown, which holds only after the onPageFinished call below.
		main activity = Robolectric.buildActivity(main.class).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.mainwebview);
		// Polls until the activity has called loadDataWithBaseURL on the web view.
		assertTrue(StartTest.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("自定义首页"));
		// While the page loads, launchtxt shows loadingstring4 and the splash stays visible.
		assertEquals(activity.getString(R.string.loadingstring4), ((TextView) activity.findViewById(R.id.launchtxt)).getText().toString());
		assertFalse("the splash stays until the page has loaded", StartTest.homeShown(activity));

		// The engine reports the page finished, as a device's WebView does.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(StartTest.homeShown(activity));
		assertEquals(View.VISIBLE, web.getVisibility());

		// The page's "actionitem:0" link opens the page config's first item; "actionitems:4" opens group 4.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitem:0"));
		assertEquals("http://127.0.0.1:18080/web/Help.html", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
		// Group 4 is the same About page that the 官方网站 row opens in the first test.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:4");
		assertEquals("http://127.0.0.1:18080/web/About.html", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));

		// Back goes back in the page before it asks to leave the app.
		shadowOf(web).setCanGoBack(true);
		pressBack(activity);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void footerShowsItsTabsAndOpensTheOptions() {
		main activity = home();
		GridView footer = (GridView) activity.findViewById(R.id.footerList);
		// The footer holds four cells.
		assertEquals(4, footer.getAdapter().getCount());
		// Outside template 26 the last tab is the options button, whatever the server's item says.
		View last = footer.getAdapter().getView(3, null, footer);
		assertEquals(activity.getString(R.string.option), ((TextView) last.findViewById(R.id.ItemText)).getText().toString());
		last.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), started.getComponent().getClassName());
		// The extra's default is true, so this passes only when the extra is present and false.
		assertFalse(started.getBooleanExtra("HideAccount", true));
		// Outside template 26 no cart count is loaded, so cartCount stays at the 0 set in setUp.
		assertEquals(0, MyApplication.cartCount);
	}

	@Test
	public void template26FooterShowsTheCartCount() {
		mainPage().put("TemplateID", 26L);
		// The expected count of 3 is 2 + 1 from the two UserID 1 entries. The UserID 9 entry's 5
		// must not be added.
		StubServer.data().put("Cart", new ArrayList<Object>(List.of(
				Map.of("UserID", 1L, "Num", 2L), Map.of("UserID", 1L, "Num", 1L), Map.of("UserID", 9L, "Num", 5L))));
		main activity = home();
		// The count arrives after the home is shown, so the test polls for it rather than reading
		// it once.
		assertTrue("count loaded", StartTest.waitFor(() -> MyApplication.cartCount == 3, 10000));

		GridView footer = (GridView) activity.findViewById(R.id.footerList);
		// Footer position 1 is the cart cell, which carries the badge.
		View cart = footer.getAdapter().getView(1, null, footer);
		assertEquals("购物车", ((TextView) cart.findViewById(R.id.ItemText)).getText().toString());
		TextView badge = (TextView) cart.findViewById(R.id.itemWarnNum);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		// Template 26 keeps the last tab's own item instead of the options button.
		View last = footer.getAdapter().getView(3, null, footer);
		assertEquals("选项", ((TextView) last.findViewById(R.id.ItemText)).getText().toString());
		assertEquals(View.GONE, last.findViewById(R.id.itemWarnNum).getVisibility());
	}

	@Test
	public void backAsksForASecondPressWithinTwoSecondsToExit() {
		main activity = home();
		pressBack(activity);
		// The first press only shows the pressagaintoexit toast.
		assertEquals(activity.getString(R.string.pressagaintoexit), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// After two seconds the first press no longer counts.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Clearing the recorded toasts makes the assertNotNull below see only the toast from the
		// next press.
		ShadowToast.reset();
		pressBack(activity);
		assertNotNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());

		// This press falls within two seconds of the previous one, so the activity finishes.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updatePromptAtStartOpensTheDownload() {
		StartTest.serverOffersVersion11();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog dialog = waitForDialog();
		assertEquals(activity.getString(R.string.notice), shadowOf(dialog).getTitle().toString());
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains("1.1") && message.contains("修正了已知问题"));
		assertEquals(activity.getString(R.string.update), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(activity.getString(R.string.later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// The positive button opens the download URL with ACTION_VIEW and records the answered
		// version.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1:18080/download/client.apk", browser.getDataString());
		assertEquals("1.1", StartTest.loginPrefs().getString("NotifyLastID", ""));
		// NotifyLastCheckDate holds today's date as yyyy-MM-dd. The test formats the current date
		// the same way to compare.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
				StartTest.loginPrefs().getString("NotifyLastCheckDate", ""));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void noticeWithoutDownloadIsNotPromptedAgainOnceDismissedForGood() {
		StartTest.serverOffersVersion11();
		((Map<String, Object>) StubServer.data().get("Update")).put("DownloadUrl", "");
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog dialog = waitForDialog();
		assertEquals(activity.getString(R.string.notremind), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(activity.getString(R.string.laterremind), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("1.1", StartTest.loginPrefs().getString("NotifyLastID", ""));
		assertNull("a notice opens no browser", shadowOf(activity).getNextStartedActivity());

		// The next start finds the version already answered and goes to the home without a prompt.
		ShadowAlertDialog.reset();
		main again = home();
		// A condition that never holds makes this a fixed 1 s pump of the looper and worker
		// threads, so a late prompt has time to appear before the check.
		StartTest.waitFor(() -> false, 1000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(StartTest.homeShown(again));
	}

	@Test
	public void notificationStartOpensItsGroupOnTheHome() {
		// ZhuiType 2 with ZhuiID 4 starts main as a notification does, asking it to open group 4
		// once the home is shown.
		Intent intent = new Intent().putExtra("ZhuiType", 2).putExtra("ZhuiID", 4);
		main activity = startHome(intent);
		assertTrue(StartTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("官方网站", ((ActionItem) started.getSerializableExtra("ActionItem")).title);
		// The start Intent no longer carries ZhuiType after the group has opened.
		assertFalse("opened once", activity.getIntent().hasExtra("ZhuiType"));
	}

	// ---- helpers ----

	@SuppressWarnings("unchecked")
	private static Map<String, Object> mainPage() {
		// Returns the server's own MainPage map, so a put here changes what the next start is
		// served.
		return (Map<String, Object>) StubServer.data().get("MainPage");
	}

	private static main startHome(Intent intent) {
		// setClass points the caller's Intent at main, so the notification extras reach the
		// activity being built.
		main activity = Robolectric.buildActivity(main.class, intent.setClass(
				RuntimeEnvironment.getApplication(), main.class)).setup().get();
		assertTrue("home shown", StartTest.waitFor(() -> StartTest.homeShown(activity), 10000));
		return activity;
	}

	private static void pressBack(main activity) {
		// Only ACTION_DOWN is dispatched. The idle then runs posted work such as the toast or
		// finish.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(getMainLooper()).idle();
	}
}
