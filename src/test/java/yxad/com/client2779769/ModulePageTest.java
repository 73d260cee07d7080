/*
 * Robolectric tests of module pages: the home screen built from a module page, and the module page
 * screen opened from the home or from an ActionItem intent, all fed by the stub server. Before
 * each test the server starts, main's registered flag is cleared and the demo login is stored.
 * Tests check which views a page's modules build and what taps, flings and menu entries start.
 * They also watch the threads behind the rollers and galleries, and the dialogs shown when a page
 * fails to load. Robolectric only records started activities, so tests read the next intent and
 * build the following screen from it.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.findText;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.nextIntent;
import static yxad.com.client2779769.Screens.screen;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.screenTexts;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ConfigTextView;
import unnamed.GalleryHolderLayout;
import unnamed.GalleryView;
import unnamed.GridHolderLayout;
import unnamed.ImageHolderLayout;
import unnamed.ListContainerView;
import unnamed.ListHolderLayout;
import unnamed.ModulePage;
import unnamed.RollerHolderLayout;
import unnamed.SearchBarView;
import unnamed.ViewHolderLayout;
import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.view.ModulePageView;

/** Module pages: the home's module page and the module page screen, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

	/** The views that data.json's module page 1 builds, one per module kind (1 to 11). */
	private static final List<Class<?>> PAGE_ONE_VIEWS = Arrays.<Class<?>>asList(GalleryHolderLayout.class,
			GalleryView.class, RollerHolderLayout.class, GridHolderLayout.class, ListHolderLayout.class,
			ListContainerView.class, ListHolderLayout.class, ImageHolderLayout.class, ConfigTextView.class,
			ConfigTextView.class, SearchBarView.class, ViewHolderLayout.class);

	@Before
	public void setUp() throws Exception {
		startServer();
		// main.registered is static and outlives a test, so it is cleared before the home is
		// launched again.
		main.registered = false;
		// commit writes synchronously, so the login is saved before the home reads it, which apply
		// would not promise.
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@SuppressWarnings("unchecked")
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void homeModulePageBuildsEveryModuleKind() {
		// The server's page config hands out module page 1 as the home screen.
		synchronized (StubServer.data()) {
			// Pointing the home config's ModulePage at the first module page makes the home build
			// that page instead of the menu list, as the two visibility checks show.
			Map<String, Object> home = (Map<String, Object>) StubServer.data().get("MainPage");
			home.put("ModulePage", ((List<Object>) StubServer.data().get("ModulePages")).get(0));
		}
		main activity = home();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.moduleview).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.menulist).getVisibility());

		// Child order follows the page's module order, so the indexes below pick single modules: 0
		// gallery, 3 grid, 7 poster, 8 and 9 texts, 10 search.
		ModulePageLayout page = main.getModuleBuilder(activity);
		assertEquals(PAGE_ONE_VIEWS, childClasses(page));
		// Three gallery pictures and four grid cells come from the page's data.
		assertEquals(3, ((GalleryHolderLayout) page.getChildAt(0)).gallery.getAdapter().getCount());
		assertEquals(4, ((GridHolderLayout) page.getChildAt(3)).grid.getAdapter().getCount());
		// The roller's timer fills its first entry.
		assertTrue(waitFor(() -> screenTexts(page).contains("公告：五一放假安排"), 5000));
		// The texts of every module are gathered only after the roller has filled its entry.
		List<String> texts = screenTexts(page);
		for (String text : new String[] { "公司动态", "门店地址", "公司参加行业展会", "本周公司参加了行业展会", "精选好物", "今天天气不错",
				"新手求助", "留言墙", "欢迎光临本店", "查看使用帮助" }) {
			assertTrue(text + " in " + texts, texts.contains(text));
		}
		// The selected action of a text gives it the selected colour.
		assertEquals(0xFFFF3300, ((ConfigTextView) page.getChildAt(9)).textView.getCurrentTextColor());
		// Text 8 has no selected action and keeps the plain colour.
		assertEquals(0xFF333333, ((ConfigTextView) page.getChildAt(8)).textView.getCurrentTextColor());
		// The poster's picture, the server's /images/poster.png (#FDD835), decodes into its view (as RGB 565).
		ImageView poster = ((ImageHolderLayout) page.getChildAt(7)).image;
		// RGB 565 keeps 5, 6 and 5 bits of red, green and blue. Widened back to eight bits, FD, D8
		// and 35 become FF, DB and 31, which is the pixel checked here.
		assertTrue("poster decoded", waitFor(() -> poster.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) poster.getDrawable()).getBitmap().getPixel(1, 1) == 0xFFFFDB31, 10000));
	}

	@Test
	public void homeItemOpensTheModulePageScreen() {
		BaseActivity screen = openModulePageFromHome();
		assertEquals("栏目首页", screen.titleView.getText().toString());
		ModulePageView view = (ModulePageView) screen.contentLayout.getChildAt(0);
		// The screen opened from the home item holds the same twelve views as the home's build of
		// page 1.
		assertEquals(PAGE_ONE_VIEWS, childClasses(ModulePageView.getDataProvider(view)));
		assertEquals(View.VISIBLE, ModulePageView.getBgLayout(view).getVisibility());
		assertTrue(screenTexts(screen.contentLayout).contains("公司参加行业展会"));
		// A group link in the page's HTML opens the home's group 新闻资讯: its first item.
		WebView web = ModulePageView.getWebView(view);
		// True means the WebView does not load the actionitems: link itself; the app handles it
		// and starts the group's first item.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:1"));
		assertEquals("公司动态", ((ActionItem) nextIntent(screen).getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void moduleItemTapsOpenTheirScreens() {
		BaseActivity screen = openModulePageFromHome();
		ModulePageLayout page = ModulePageView.getDataProvider((ModulePageView) screen.contentLayout.getChildAt(0));

		// A gallery picture opens its web page.
		GalleryHolderLayout gallery = (GalleryHolderLayout) page.getChildAt(0);
		// performItemClick at position 0 acts as a tap on the first picture.
		gallery.gallery.performItemClick(gallery.gallery.getSelectedView(), 0, 0);
		ActionItem web = (ActionItem) nextIntent(screen).getSerializableExtra("ActionItem");
		assertEquals(10, web.actionType);
		assertEquals("http://127.0.0.1:18080/web/About.html", web.sourceId);

		// A grid cell with a module id loads that module page from the server and opens it.
		GridHolderLayout grid = (GridHolderLayout) page.getChildAt(3);
		// Grid cell 3 carries a module id, and its tap loads that page first, so the intent
		// already holds the loaded ModulePage.
		grid.grid.getChildAt(3).performClick();
		Intent intent = nextIntent(screen);
		assertEquals("更多栏目", ((ModulePage) intent.getSerializableExtra("ModulePage")).title);
		// setup runs create, start and resume, so the new screen builds its page from the extra.
		BaseActivity more = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertTrue(waitFor(() -> screenTexts(more.contentLayout).containsAll(Arrays.asList("关于我们", "使用帮助")), 5000));
		// Its two-column texts sit side by side in one row.
		ModulePageLayout morePage = ModulePageView.getDataProvider((ModulePageView) more.contentLayout.getChildAt(0));
		// Both two-column texts are wrapped in one row group, so the page has a single child that
		// holds them.
		assertEquals(1, morePage.getChildCount());
		assertEquals(Arrays.asList(ConfigTextView.class, ConfigTextView.class), childClasses((ViewGroup) morePage.getChildAt(0)));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aOneEntryRollerKeepsOneRowAsItFlips() {
		synchronized (StubServer.data()) {
			((List<Object>) StubServer.data().get("ModulePages")).add(StubServer.map("ModulePageID", 3, "Title", "公告",
					"Modules", Arrays.asList(StubServer.map("Type", 3, "Items",
							Arrays.asList(StubServer.map("Title", "唯一的公告"))))));
		}
		// The ActionItem intent with module id 3 makes the screen fetch the page added above.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pageIntent(3)).setup().get();
		assertTrue("page loaded", waitFor(() -> screenTexts(screen.contentLayout).contains("唯一的公告"), 10000));
		ModulePageLayout page = ModulePageView.getDataProvider((ModulePageView) screen.contentLayout.getChildAt(0));
		// Three flip messages sent to the page's handler turn the roller as its timer would, and
		// idle then runs them on the main looper.
		for (int i = 0; i < 3; i++) {
			page.flipHandler.sendEmptyMessage(1);
		}
		shadowOf(getMainLooper()).idle();
		// With one entry, the roller must not add a second row while flipping.
		assertEquals(1, ((RollerHolderLayout) page.getChildAt(0)).roller.currentLayout.getChildCount());
		assertEquals(Arrays.asList("唯一的公告"), screenTexts(page));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void twoRollersOnAPageKeepOneTimer() {
		synchronized (StubServer.data()) {
			((List<Object>) StubServer.data().get("ModulePages")).add(StubServer.map("ModulePageID", 3, "Title", "公告",
					"Modules", Arrays.asList(StubServer.map("Type", 3, "Items", Arrays.asList(StubServer.map("Title", "公告一"))),
							StubServer.map("Type", 3, "Items", Arrays.asList(StubServer.map("Title", "公告二"))))));
		}
		// Timer threads are counted before the screen opens, so threads left by other tests do not
		// change the result.
		int timersBefore = timerThreads();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pageIntent(3)).setup().get();
		assertTrue("page loaded", waitFor(() -> screenTexts(screen.contentLayout).contains("公告二"), 10000));
		// The first roller's timer is stopped, so none is left behind once the page stops its own.
		assertTrue("one timer", waitFor(() -> timerThreads() == timersBefore + 1, 2000));
	}

	@Test
	public void galleriesFlipByThemselvesAndOnAFling() {
		// Page 1 has two galleries, and each runs one auto-scroll thread.
		int threadsBefore = autoScrollThreads();
		BaseActivity screen = openModulePageFromHome();
		assertEquals(threadsBefore + 2, autoScrollThreads());
		ModulePageLayout page = ModulePageView.getDataProvider((ModulePageView) screen.contentLayout.getChildAt(0));
		GalleryHolderLayout gallery = (GalleryHolderLayout) page.getChildAt(0);
		GalleryView pointed = (GalleryView) page.getChildAt(1);
		assertEquals(0, gallery.gallery.getSelectedItemPosition());
		assertEquals(0, pointed.gallery.getSelectedItemPosition());

		// Both step on by themselves; off the first picture, a touch keeps the drag from the side panel.
		assertTrue("auto flip", waitFor(() -> gallery.gallery.getSelectedItemPosition() == 1
				&& pointed.gallery.getSelectedItemPosition() == 1, 10000));
		// Before any touch, the page still takes drags itself.
		assertFalse(ModulePageLayout.isChildTouched(page));
		// A down at x 100, y 20 on the pointed gallery marks the page's child as touched.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0);
		pointed.gallery.dispatchTouchEvent(down);
		assertTrue(ModulePageLayout.isChildTouched(page));

		// A fling to the left shows the next picture.
		MotionEvent up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0);
		// A negative x velocity is a fling to the left, so the selection moves from 1 to 2.
		pointed.gallery.onFling(down, up, -2000, 0);
		assertTrue("flung", waitFor(() -> pointed.gallery.getSelectedItemPosition() == 2, 2000));

		// The page leaving the screen ends its galleries' threads.
		screen.contentLayout.removeAllViews();
		assertTrue("auto flip stopped", waitFor(() -> autoScrollThreads() == threadsBefore, 2000));
	}

	@Test
	public void searchModuleOpensTheSearchWithTheTypedWords() {
		BaseActivity screen = openModulePageFromHome();
		ModulePageLayout page = ModulePageView.getDataProvider((ModulePageView) screen.contentLayout.getChildAt(0));
		SearchBarView search = (SearchBarView) page.getChildAt(10);
		search.searchInput.setText("新品 上市");
		search.searchButton.performClick();
		ActionItem action = (ActionItem) nextIntent(screen).getSerializableExtra("ActionItem");
		assertEquals(10, action.actionType);
		// The typed words reach the search page's KeyWord parameter URL-encoded in UTF-8, with the
		// space as a plus sign.
		assertEquals("http://127.0.0.1:18080/web/Search.html?KeyWord=%E6%96%B0%E5%93%81+%E4%B8%8A%E5%B8%82", action.sourceId);
	}

	@Test
	public void menuBarOpensAndHides() {
		BaseActivity screen = openModulePageFromHome();
		// The menu bar starts hidden, and each menuButton tap toggles it; the change is polled
		// because it is not immediate.
		assertEquals(View.GONE, screen.menuBar.getVisibility());
		screen.menuButton.performClick();
		assertTrue("menu shown", waitFor(() -> screen.menuBar.getVisibility() == View.VISIBLE, 2000));
		// The bar lists the refresh entry together with the page's own menu entries.
		assertTrue(screenTexts(screen.menuBar).containsAll(Arrays.asList(screen.getString(R.string.refresh), "官方网站")));
		screen.menuButton.performClick();
		assertTrue("menu hidden", waitFor(() -> screen.menuBar.getVisibility() == View.GONE, 2000));

		// An entry of the page's menu closes the menu and runs its action.
		screen.menuButton.performClick();
		assertTrue(waitFor(() -> screen.menuBar.getVisibility() == View.VISIBLE, 2000));
		((View) findText(screen.menuBar, "官方网站").getParent()).performClick();
		ActionItem action = (ActionItem) nextIntent(screen).getSerializableExtra("ActionItem");
		assertEquals("http://127.0.0.1:18080/web/About.html", action.sourceId);
		assertTrue("menu hidden", waitFor(() -> screen.menuBar.getVisibility() == View.GONE, 2000));
	}

	@Test
	public void loadErrorDialogRetriesOnceTheServerIsBack() throws Exception {
		// The server is down before the screen loads, so the page request fails and the error
		// dialog appears.
		StubServer.stop();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pageIntent(1)).setup().get();
		AlertDialog dialog = waitForDialog();
		// The positive button retries and the negative one closes the app.
		assertEquals(screen.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(screen.getString(R.string.closeapp), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// Restarting on the same port lets the retry reach the server.
		StubServer.start(18080);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ModulePageView view = (ModulePageView) screen.contentLayout.getChildAt(0);
		// The retry reloads into the same ModulePageView, which ends up with all twelve module
		// views.
		assertTrue("page loaded", waitFor(() -> ModulePageView.getDataProvider(view).getChildCount() == PAGE_ONE_VIEWS.size(), 10000));
		assertEquals("栏目首页", screen.titleView.getText().toString());
	}

	@Test
	public void loadErrorDialogClosesTheScreen() {
		StubServer.stop();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pageIntent(1)).setup().get();
		waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idle lets the main-thread work left by the tap run before isFinishing is read.
		shadowOf(getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void unknownPageShowsTheServersMessageWithRefreshAndCancel() {
		// Page 99 is not in the stub's data. The server's message becomes the dialog title, the
		// choices are refresh and cancel, and no module is built.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pageIntent(99)).setup().get();
		AlertDialog dialog = waitForDialog();
		assertEquals("页面不存在", shadowOf(dialog).getTitle().toString());
		ListView choices = dialog.getListView();
		assertEquals(2, choices.getAdapter().getCount());
		assertEquals(screen.getString(R.string.refresh), choices.getAdapter().getItem(0).toString());
		assertEquals(screen.getString(R.string.cancel), choices.getAdapter().getItem(1).toString());
		assertEquals(0, ModulePageView.getDataProvider((ModulePageView) screen.contentLayout.getChildAt(0)).getChildCount());
	}

	// ---- helpers ----

	/** Launches main, taps the home's module page entry and opens the screen that its load starts. */
	private static BaseActivity openModulePageFromHome() {
		main home = home();
		// Tapping the home's row loads the page and then starts the screen with it in the
		// ModulePage extra.
		tapHomeRow(home, "栏目首页");
		Intent intent = nextIntent(home);
		assertNotNull(intent.getSerializableExtra("ModulePage"));
		return screen(intent);
	}

	/** The Intent that a screen opens for a module page that it has not loaded itself. */
	private static Intent pageIntent(int modulePageId) {
		ActionItem item = new ActionItem();
		// Without a ModulePage extra, the screen has to load the page itself from modulePageId.
		item.actionType = 2;
		item.modulePageId = modulePageId;
		item.title = "栏目首页";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class);
		intent.putExtra("ActionItem", item);
		return intent;
	}

	/** The live threads that step a gallery by itself. */
	private static int timerThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// TimerThread is package-private in java.util, so threads are matched by class name
			// instead of with instanceof.
			if (thread.getClass().getName().equals("java.util.TimerThread")) {
				count++;
			}
		}
		return count;
	}

	private static int autoScrollThreads() {
		int count = 0;
		// A thread counts once if any frame of its stack is in a class whose name ends in
		// AutoScrollTask, and break stops a second match in the same stack.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement element : stack) {
				if (element.getClassName().endsWith("AutoScrollTask")) {
					count++;
					break;
				}
			}
		}
		return count;
	}

	private static List<Class<?>> childClasses(ViewGroup group) {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		// Collecting classes rather than views lets the lists be compared by kind and order.
		for (int i = 0; i < group.getChildCount(); i++) {
			classes.add(group.getChildAt(i).getClass());
		}
		return classes;
	}
}
