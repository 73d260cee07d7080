package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.nextIntent;
import static yxad.com.client2779769.Screens.nextScreenIntent;
import static yxad.com.client2779769.Screens.startServerAsDemo;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;
import unnamed.ActionItem;
import yxad.com.client2779769.view.ContentShowView;
import yxad.com.client2779769.view.InnerWebView;

/** The web pages against stubs/server: the content page, the inner web page and the web mode. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	private static final String ABOUT_URL = "http://127.0.0.1:18080/web/About.html";

	@Before
	public void setUp() throws Exception {
		startServerAsDemo();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	// ---- content page (action 2, show type 0) ----

	@Test
	public void contentPageShowsTheServersPageAndItsNightMode() {
		BaseActivity activity = openFromHome("关于我们");
		ContentShowView page = find(activity.getWindow().getDecorView(), ContentShowView.class);
		assertNotNull(page);
		String html = waitForHtml(page, null);
		assertTrue(html, html.contains("公司简介"));
		// The server fits pictures into the width that the page sent.
		assertTrue(html, html.contains("<img style=\"max-width:"));
		assertEquals("关于我们", ((TextView) activity.findViewById(R.id.title)).getText().toString());

		// Menu: night mode is stored and the page is fetched and drawn again in night colours.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(activity.getString(R.string.nightmode), menu.findItem(1).getTitle().toString());
		assertNull("no original address, no browser entry", menu.findItem(5));
		((RoboMenuItem) menu.findItem(1)).click();
		String night = waitForHtml(page, html);
		assertTrue(night, night.contains("background-color:#1e1e1e"));
		assertTrue(activity.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));
		assertEquals(activity.getString(R.string.daymode), menu.findItem(1).getTitle().toString());
	}

	@Test
	public void contentPageTextSizeAndShare() {
		BaseActivity activity = openFromHome("关于我们");
		ContentShowView page = find(activity.getWindow().getDecorView(), ContentShowView.class);
		String html = waitForHtml(page, null);
		assertTrue(html, html.contains("font-size:16px"));

		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findItem(4)).click();
		AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(3, sizes.getListView().getAdapter().getCount());
		shadowOf(sizes).clickOnItem(2);
		assertTrue(waitForHtml(page, html).contains("font-size:22px"));
		assertFalse(sizes.isShowing());

		// Share (toolbar, shown after a tap on the floating menu button) passes the item and the page title.
		tap(page.menu);
		assertEquals(View.VISIBLE, page.toolbar.getVisibility());
		page.findViewById(R.id.share).performClick();
		Intent share = nextIntent(activity);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("关于我们", share.getStringExtra("Title"));
	}

	@Test
	public void contentPageLinkRunsThePagesAction() {
		BaseActivity activity = openFromHome("关于我们");
		ContentShowView page = find(activity.getWindow().getDecorView(), ContentShowView.class);
		waitForHtml(page, null);
		WebViewClient client = shadowOf(page.webView).getWebViewClient();

		// "actionitem:0" is the page's first menu action: the web site, opened in the app.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actionitem:0"));
		Intent next = nextIntent(activity);
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		ActionItem item = (ActionItem) next.getSerializableExtra("ActionItem");
		assertEquals(10, item.actionType);
		assertEquals(ABOUT_URL, item.sourceId);

		// An index past the page's actions, a negative one or none at all does nothing, and so does a
		// group that is no number; an ordinary address is left to the web view.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actionitem:7"));
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actionitem:-1"));
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actionitem:abc"));
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actionitems:abc"));
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(client.shouldOverrideUrlLoading(page.webView, ABOUT_URL));
		// A group link opens the home's group 新闻资讯: its first item.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "actionitems:1"));
		assertEquals("公司动态", ((ActionItem) nextIntent(activity).getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void reloadLinkShowsAWebAddressAsContentWithTheBrowserEntry() {
		BaseActivity activity = openFromHome("关于我们");
		ContentShowView page = find(activity.getWindow().getDecorView(), ContentShowView.class);
		String first = waitForHtml(page, null);
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);

		String help = "http://127.0.0.1:18080/web/Help.html";
		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
				"reload:url=http%3A%2F%2F127.0.0.1%3A18080%2Fweb%2FHelp.html"));
		String html = waitForHtml(page, first);
		assertTrue(html, html.contains("点击首页的栏目进入内容"));
		assertEquals(help, page.url);
		assertEquals("使用帮助", ((TextView) activity.findViewById(R.id.title)).getText().toString());

		// Content taken from a web address can be opened in a browser.
		assertEquals(activity.getString(R.string.openinbrowser), menu.findItem(5).getTitle().toString());
		((RoboMenuItem) menu.findItem(5)).click();
		Intent view = nextIntent(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(help, view.getDataString());

		// Back returns to the first content.
		activity.findViewById(R.id.back).performClick();
		assertTrue(waitForHtml(page, html).contains("公司简介"));
	}

	@Test
	public void failedRefreshOffersRetryThatLoadsAgain() throws Exception {
		BaseActivity activity = openFromHome("关于我们");
		ContentShowView page = find(activity.getWindow().getDecorView(), ContentShowView.class);
		String first = waitForHtml(page, null);

		StubServer.stop();
		page.findViewById(R.id.refresh).performClick();
		AlertDialog dialog = waitForDialog(activity.getString(R.string.retry));
		assertEquals(activity.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		StubServer.start(18080);
		synchronized (StubServer.data()) {
			pageEntry("3").put("Content", "<p>新的简介</p>");
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		String html = waitForHtml(page, first);
		assertTrue(html, html.contains("新的简介"));
	}

	@Test
	public void missingPageShowsTheServersMessageWithoutRetry() {
		BaseActivity activity = openFromHome("关于我们");
		ContentShowView page = find(activity.getWindow().getDecorView(), ContentShowView.class);
		waitForHtml(page, null);

		assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "reload:url=9"));
		assertTrue("action dialog", waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("页面不存在或已删除", shadowOf(dialog).getTitle().toString());
		// The server says a retry can't help: no entries.
		assertEquals(0, dialog.getListView().getAdapter().getCount());
	}

	// ---- inner web page (action 10) ----

	@Test
	public void innerWebPageOpensTheSiteWithItsToolbar() {
		BaseActivity activity = openFromHome("官方网站");
		InnerWebView inner = find(activity.getWindow().getDecorView(), InnerWebView.class);
		assertNotNull(inner);
		ShadowWebView web = shadowOf(inner.webView);
		assertEquals(ABOUT_URL, web.getLastLoadedUrl());
		assertEquals("官方网站", ((TextView) activity.findViewById(R.id.title)).getText().toString());

		// Show type 0: floating buttons first; a tap on the menu button brings the toolbar.
		assertEquals(View.GONE, inner.toolbar.getVisibility());
		tap(inner.menu);
		assertEquals(View.VISIBLE, inner.toolbar.getVisibility());
		assertEquals(View.GONE, inner.menu.getVisibility());

		activity.findViewById(R.id.refresh).performClick();
		assertEquals(1, web.getReloadInvocations());
		// Nothing to go back to: back closes the page.
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void innerWebPageLinksAndDownloads() {
		BaseActivity activity = openFromHome("官方网站");
		InnerWebView inner = find(activity.getWindow().getDecorView(), InnerWebView.class);
		WebViewClient client = shadowOf(inner.webView).getWebViewClient();
		assertFalse(client.shouldOverrideUrlLoading(inner.webView, "http://127.0.0.1:18080/web/Help.html"));
		// A group link opens the home's group 新闻资讯: its first item.
		assertTrue(client.shouldOverrideUrlLoading(inner.webView, "actionitems:1"));
		assertEquals("公司动态", ((ActionItem) nextIntent(activity).getSerializableExtra("ActionItem")).title);
		assertTrue(client.shouldOverrideUrlLoading(inner.webView, "tel:4001234567"));

		// A download is confirmed first, then handed to the app that views it.
		String file = "http://127.0.0.1:18080/download/client.apk";
		shadowOf(inner.webView).getDownloadListener().onDownloadStart(file, "", "", "application/vnd.android.package-archive", 10);
		AlertDialog dialog = waitForDialog(activity.getString(R.string.ensure));
		assertEquals(activity.getString(R.string.warnstring3), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent view = nextIntent(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());
	}

	@Test
	public void innerWebPageFailedLoadShowsTheErrorAndBackStepsBack() {
		BaseActivity activity = openFromHome("官方网站");
		InnerWebView inner = find(activity.getWindow().getDecorView(), InnerWebView.class);
		shadowOf(inner.webView).getWebViewClient().onReceivedError(inner.webView, WebViewClient.ERROR_CONNECT,
				"net::ERR_CONNECTION_REFUSED", ABOUT_URL);
		assertTrue(waitFor(() -> (activity.getString(R.string.wrong) + ": net::ERR_CONNECTION_REFUSED")
				.equals(ShadowToast.getTextOfLatestToast()), 2000));

		// With a page to go back to, back steps back instead of closing.
		shadowOf(inner.webView).setCanGoBack(true);
		tap(inner.goback);
		assertEquals(1, shadowOf(inner.webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
	}

	// ---- web mode (HtmlModeActivity, PhoneGap) and the page's calls into the app ----

	@Test
	public void webModeOpensItsPageAndThePageRunsAnAppAction() throws Exception {
		HtmlModeActivity activity = openWebMode(StubServer.map("Url", ABOUT_URL, "ShowControls", true));
		ShadowWebView web = shadowOf(activity.webView);
		assertEquals(ABOUT_URL, web.getLastLoadedUrl());

		// The page calls window.zhuievent.runAction with an action in the server's keys.
		JavascriptInterface bridge = (JavascriptInterface) web.getJavascriptInterface("zhuievent");
		assertNotNull(bridge);
		bridge.runAction("{\"ActionType\":10,\"ShowType\":0,\"Title\":\"使用帮助\",\"ZID\":1,\"ActionID\":5,"
				+ "\"SourceID\":\"http://127.0.0.1:18080/web/Help.html\"}");
		Intent next = nextIntent(activity);
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("使用帮助", ((ActionItem) next.getSerializableExtra("ActionItem")).title);

		// A group link opens the home's group 新闻资讯: its first item.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "actionitems:1"));
		next = nextIntent(activity);
		assertEquals("公司动态", ((ActionItem) next.getSerializableExtra("ActionItem")).title);

		// A failed load shows the web view's message.
		web.getWebViewClient().onReceivedError(activity.webView, -2, "网络不通", ABOUT_URL);
		shadowOf(getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("网络不通"));

		// The toolbar's refresh loads the page again.
		activity.findViewById(R.id.refresh).performClick();
		assertEquals(1, web.getReloadInvocations());

		// Back with no history asks whether to leave.
		activity.findViewById(R.id.back).performClick();
		AlertDialog dialog = waitForDialog(activity.getString(R.string.ensure));
		assertEquals(activity.getString(R.string.warnstring5), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void webModeAdvertGoesOnATouchAndThePageCanCloseItself() throws Exception {
		advert(false);
		HtmlModeActivity activity = openWebMode(StubServer.map("Url", ABOUT_URL));
		// The advert shows its picture over the page; a touch takes it away.
		View advert = activity.findViewById(R.id.adv);
		assertEquals(View.VISIBLE, advert.getVisibility());
		assertNotNull(((ImageView) activity.findViewById(R.id.advImg)).getDrawable());
		tap(advert);
		assertEquals(View.GONE, advert.getVisibility());
		// Without controls the toolbar and floating buttons are hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
		JavascriptInterface bridge = (JavascriptInterface) shadowOf(activity.webView).getJavascriptInterface("zhuievent");
		bridge.close();
		assertTrue(waitFor(activity::isFinishing, 2000));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void webModeAdvertOfAnotherModeLeavesThePageToLoad() throws Exception {
		advert(false);
		((Map<String, Object>) ((Map<String, Object>) StubServer.data().get("MainPage")).get("Adv")).put("Mode", 2);
		HtmlModeActivity activity = openWebMode(StubServer.map("Url", ABOUT_URL));
		assertEquals(ABOUT_URL, shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pluginPageAdvertOfAnotherModeLeavesThePageToLoad() throws Exception {
		((Map<String, Object>) StubServer.data().get("MainPage")).put("PhoneGapUrl", ABOUT_URL);
		advert(true);
		((Map<String, Object>) ((Map<String, Object>) StubServer.data().get("MainPage")).get("Adv")).put("Mode", 2);
		PhoneGap activity = Screens.started(home(), PhoneGap.class);
		ShadowWebView web = shadowOf(PhoneGap.getWebView(activity));
		assertTrue("page opened", waitFor(() -> ABOUT_URL.equals(web.getLastLoadedUrl()), 10000));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pluginPageCallsTheAppsPlugin() throws Exception {
		((Map<String, Object>) StubServer.data().get("MainPage")).put("PhoneGapUrl", ABOUT_URL);
		advert(true);
		PhoneGap activity = Screens.started(home(), PhoneGap.class);
		// The page waits for the advert; a click on its picture runs the advert's action and opens the page.
		assertTrue("advert shown", waitFor(() -> PhoneGap.getIconView(activity) != null
				&& PhoneGap.getIconView(activity).getDrawable() != null, 10000));
		PhoneGap.getIconView(activity).performClick();
		assertEquals("新品上市", ((ActionItem) nextIntent(activity).getSerializableExtra("ActionItem")).title);
		assertEquals(View.GONE, PhoneGap.getAdView(activity).getVisibility());
		ShadowWebView web = shadowOf(PhoneGap.getWebView(activity));
		assertTrue("page opened", waitFor(() -> ABOUT_URL.equals(web.getLastLoadedUrl()), 10000));

		PhoneGap.PluginBridge bridge = (PhoneGap.PluginBridge) web.getJavascriptInterface("PhoneGap");
		bridge.exec("PhoneGapZhuiPlugin", "runAction", "{\"ActionType\":10,\"Title\":\"使用帮助\","
				+ "\"SourceID\":\"http://127.0.0.1:18080/web/Help.html\"}");
		Intent next = nextIntent(activity);
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("使用帮助", ((ActionItem) next.getSerializableExtra("ActionItem")).title);

		// A plugin that was never registered answers nothing; the app's plugin can close the page.
		assertNull(bridge.exec("Camera", "takePicture", "{}"));
		bridge.exec("PhoneGapZhuiPlugin", "close", "");
		assertTrue(waitFor(activity::isFinishing, 2000));
	}

	// ---- helpers ----

	/** main's home (the server's page config), then the item with the title, then the screen it opens. */
	private static BaseActivity openFromHome(String title) {
		main home = home();
		tapHomeRow(home, title);
		return Robolectric.buildActivity(BaseActivity.class, nextScreenIntent(home)).setup().get();
	}

	/** main's home with the page config's "WebMode", then the HtmlModeActivity that main opens for it. */
	@SuppressWarnings("unchecked")
	private static HtmlModeActivity openWebMode(Map<String, Object> webMode) {
		((Map<String, Object>) StubServer.data().get("MainPage")).put("WebMode", webMode);
		HtmlModeActivity activity = Screens.started(home(), HtmlModeActivity.class);
		assertTrue("page set up", waitFor(() -> activity.webView != null
				&& shadowOf(activity.webView).getLastLoadedUrl() != null, 10000));
		return activity;
	}

	/** The page config's popup advert: the server's picture, a click on it opens 新品上市 (clickable) or a touch dismisses it. */
	@SuppressWarnings("unchecked")
	private static void advert(boolean clickable) {
		((Map<String, Object>) StubServer.data().get("MainPage")).put("Adv", StubServer.map(
				"ImageUrl", "http://127.0.0.1:18080/utility/ImageShow.ashx?U=6&ShowOrg=1", "Mode", 0,
				"ClickMode", clickable ? 0 : 1, "TouchToDismiss", !clickable, "ShowDelay", 60000,
				"Items", java.util.List.of(StubServer.map("ActionType", 10, "Title", "新品上市", "SourceID", ABOUT_URL))));
	}

	/** Waits until the content page has drawn HTML other than the one given. */
	private static String waitForHtml(ContentShowView page, String previous) {
		assertTrue("content drawn", waitFor(() -> {
			ShadowWebView.LoadDataWithBaseURL data = shadowOf(page.webView).getLastLoadDataWithBaseURL();
			return data != null && !data.data.equals(previous);
		}, 10000));
		return shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
	}

	private static AlertDialog waitForDialog(String positive) {
		assertTrue("dialog shown", waitFor(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && d.getButton(DialogInterface.BUTTON_POSITIVE) != null
					&& positive.equals(d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		}, 10000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> pageEntry(String sourceId) {
		for (Object o : (java.util.List<Object>) StubServer.data().get("Pages")) {
			if (sourceId.equals(((Map<String, Object>) o).get("SourceID"))) {
				return (Map<String, Object>) o;
			}
		}
		return null;
	}
}
