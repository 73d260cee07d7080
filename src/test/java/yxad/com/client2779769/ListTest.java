/*
 * Drives the list screens opened from the home screen against the stub server, checking which
 * entries each shows, that scrolling to the end fetches the next page, that a label click replaces
 * the list, and that clicking an entry starts a screen whose ActionItem names a web page. A test
 * that needs other served data edits StubServer.data() through ListRoutesAccess while holding that
 * map's lock. Most of those edits happen before the screen is opened, so its first load already
 * sees them. The helpers reach widgets by child position: the label strip is child 0 of a list
 * view, and the grid or list is child 1, except in CListFullView.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.clickRow;
import static yxad.com.client2779769.Screens.dialogShown;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.findOrNull;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.nextIntent;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.startServerAsDemo;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.FeedItem;
import unnamed.GridItem;
import yxad.com.client2779769.view.CListFullView;
import yxad.com.client2779769.view.CListGalleryView;
import yxad.com.client2779769.view.CListGridImgTxtView;
import yxad.com.client2779769.view.CListGridView;
import yxad.com.client2779769.view.CListView;

/** The list screens (action type 1, show types 1-6 and the title list) and the favourites, from main's home. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {

	@Before
	public void setUp() throws Exception {
		startServerAsDemo();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void pictureGridPagesFiltersByLabelAndOpensAnEntry() {
		BaseActivity screen = openHomeRow("新闻资讯");
		// The grid is the view's second child; its first child is the HorizontalScrollView that
		// labelStrip reads the labels from.
		GridView grid = (GridView) find(screen, CListGridView.class).getChildAt(1);
		assertEquals(titles("公司动态", 1, 12), entryTitles(grid.getAdapter()));
		assertEquals(List.of("全部", "产品", "活动"), labelTitles(find(screen, CListGridView.class)));

		// Reaching the last of the twelve rows asks for the next page, and the count then grows
		// from 12 to 18 once the server answers.
		scrollToEnd(grid);
		assertTrue("second page", waitFor(() -> grid.getAdapter().getCount() == 18, 10000));
		assertEquals(titles("公司动态", 1, 18), entryTitles(grid.getAdapter()));

		// The 产品 label's list holds the odd-numbered entries only, so the count drops from 18 to
		// 9.
		clickLabel(find(screen, CListGridView.class), "产品");
		assertTrue("label's list", waitFor(() -> grid.getAdapter().getCount() == 9, 10000));
		assertEquals(List.of("公司动态1", "公司动态3", "公司动态5", "公司动态7", "公司动态9", "公司动态11", "公司动态13",
				"公司动态15", "公司动态17"),
				entryTitles(grid.getAdapter()));

		// getView builds row 1 afresh, here 公司动态3, and its click handler opens news/3.html.
		grid.getAdapter().getView(1, null, grid).performClick();
		assertOpened(screen, "http://127.0.0.1:18080/web/news/3.html");
	}

	@Test
	public void galleryTabLoadsItsPagesAndOpensAPicture() {
		BaseActivity screen = openHomeRow("新闻资讯");
		// The category's second tab loads its list in place (ListInfoLoadTask, by its UIControl).
		((ViewGroup) screen.findViewById(R.id.subtabview)).getChildAt(1).performClick();
		// The gallery view appears only after the tab's load finishes, so both the view and its
		// adapter are polled for before either is used.
		assertTrue("gallery shown", waitFor(() -> findOrNull(screen.contentLayout, CListGalleryView.class) != null
				&& gallery(screen).getAdapter() != null, 10000));
		Gallery gallery = gallery(screen);
		assertEquals(titles("行业新闻", 1, 3), entryTitles(gallery.getAdapter()));

		// Selecting index 2, the last of three entries, reaches the end and loads two more, giving
		// five.
		gallery.setSelection(2);
		assertTrue("second page", waitFor(() -> gallery.getAdapter().getCount() == 5, 10000));
		assertEquals(titles("行业新闻", 1, 5), entryTitles(gallery.getAdapter()));

		// Position 4 is the fifth entry, 行业新闻5, which matches industry/5.html.
		clickRow(gallery, 4);
		assertOpened(screen, "http://127.0.0.1:18080/web/industry/5.html");
	}

	@Test
	public void imageTextGridFiltersByLabelAndOpensAGoodsCell() {
		BaseActivity screen = openHomeRow("产品展示");
		CListGridImgTxtView view = find(screen, CListGridImgTxtView.class);
		GridView grid = (GridView) view.getChildAt(1);
		assertEquals(titles("产品", 1, 12), entryTitles(grid.getAdapter()));

		scrollToEnd(grid);
		// entryTitles counts FeedItem rows only, so marker rows in the adapter do not upset the
		// expected 16.
		assertTrue("second page", waitFor(() -> entryTitles(grid.getAdapter()).size() == 16, 10000));

		clickLabel(view, "新品");
		assertTrue("label's list", waitFor(() -> entryTitles(grid.getAdapter()).equals(titles("产品", 1, 4)), 10000));

		// Row 2 of the 新品 list is 产品3, which matches product/3.html.
		grid.getAdapter().getView(2, null, grid).performClick();
		assertOpened(screen, "http://127.0.0.1:18080/web/product/3.html");
	}

	@Test
	public void fullListLoadsTheNextPageAndOpensAPost() {
		BaseActivity screen = openHomeRow("微博动态");
		// In the full list the ListView is child 0, unlike the other list views, where it is child
		// 1.
		ListView list = (ListView) find(screen, CListFullView.class).getChildAt(0);
		assertEquals(titles("微博", 1, 5), entryTitles(list.getAdapter()));

		scrollToEnd(list);
		assertTrue("second page", waitFor(() -> entryTitles(list.getAdapter()).size() == 7, 10000));
		assertEquals(titles("微博", 1, 7), entryTitles(list.getAdapter()));

		// Index 6 is the seventh entry, 微博7, on the second page.
		list.getAdapter().getView(6, null, list).performClick();
		assertOpened(screen, "http://127.0.0.1:18080/web/weibo/7.html");
	}

	@Test
	public void fullListShowsAForumPostAmongThePosts() {
		// List 16 is the one the 微博动态 screen shows, so the inserted row becomes its position 0.
		// The row's Detail has Type 3 and carries a Forum map with the same title.
		synchronized (StubServer.data()) {
			ListRoutesAccess.entries(16).add(0, StubServer.map("Title", "帖子X",
					"Detail", StubServer.map("Type", 3, "Forum", StubServer.map("Title", "帖子X")), "Actions", List.of()));
		}
		BaseActivity screen = openHomeRow("微博动态");
		ListView list = (ListView) find(screen, CListFullView.class).getChildAt(0);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("帖子X", ((TextView) row.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void fullListRowWithTwoActionsOffersThem() {
		synchronized (StubServer.data()) {
			// Each of the two actions has ActionType 10; with two actions on a row, the row's
			// actionbtn is expected to be visible.
			ListRoutesAccess.entries(16).add(0, StubServer.map("Title", "两个操作", "Actions", List.of(
					StubServer.map("ActionType", 10, "Title", "甲"), StubServer.map("ActionType", 10, "Title", "乙"))));
		}
		BaseActivity screen = openHomeRow("微博动态");
		ListView list = (ListView) find(screen, CListFullView.class).getChildAt(0);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.actionbtn).getVisibility());
	}

	@Test
	public void pictureRowListShowsGoodsAndLoadsTheNextPage() {
		BaseActivity screen = openHomeRow("推荐商品");
		ListView list = listOf(screen);
		assertEquals(titles("推荐商品", 1, 6), entryTitles(list.getAdapter()));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("推荐商品1", ((TextView) row.findViewById(R.id.title)).getText().toString());

		scrollToEnd(list);
		assertTrue("second page", waitFor(() -> entryTitles(list.getAdapter()).size() == 9, 10000));

		// Index 8 is the ninth entry, the first one after the six-entry first page.
		list.getAdapter().getView(8, null, list).performClick();
		assertOpened(screen, "http://127.0.0.1:18080/web/goods/9.html");
	}

	@Test
	public void titleListPagesAndOpensANotice() {
		BaseActivity screen = openHomeRow("通知公告");
		ListView list = listOf(screen);
		assertEquals(titles("通知", 1, 10), entryTitles(list.getAdapter()));

		scrollToEnd(list);
		assertTrue("second page", waitFor(() -> entryTitles(list.getAdapter()).size() == 12, 10000));
		assertEquals(titles("通知", 1, 12), entryTitles(list.getAdapter()));

		// Index 11 is 通知12, the last entry of the second page.
		list.getAdapter().getView(11, null, list).performClick();
		assertOpened(screen, "http://127.0.0.1:18080/web/notice/12.html");

		// After paging, the 部门 label replaces the list with the even-numbered notices only.
		clickLabel(find(screen, CListView.class), "部门");
		assertTrue("label's list", waitFor(() -> entryTitles(list.getAdapter()).equals(
				List.of("通知2", "通知4", "通知6", "通知8", "通知10", "通知12")), 10000));
	}

	@Test
	public void categoryCellsOpenTheirPosts() {
		BaseActivity screen = openHomeRow("论坛");
		ListView list = listOf(screen);
		// The first screen holds GridItem category cells rather than FeedItems, so entryTitles
		// would be empty here.
		assertEquals(List.of("技术交流", "意见反馈"), cellTitles(list.getAdapter()));

		// The second cell, 意见反馈, loads its posts into the same ListView, replacing the cells with
		// the single post 帖子3.
		list.getAdapter().getView(1, null, list).performClick();
		assertTrue("category's posts", waitFor(() -> entryTitles(list.getAdapter()).equals(List.of("帖子3")), 10000));
		list.getAdapter().getView(0, null, list).performClick();
		assertOpened(screen, "http://127.0.0.1:18080/web/post/3.html");
	}

	@Test
	public void favouritesListTheUsersGoods() {
		BaseActivity screen = openHomeRow("我的收藏");
		ListView list = listOf(screen);
		assertEquals(List.of("商务长袖衬衫", "纯棉圆领T恤"), entryTitles(list.getAdapter()));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("纯棉圆领T恤", ((TextView) row.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void emptyListShowsTheServersMessage() {
		synchronized (StubServer.data()) {
			// List 18 is the notices list that the other tests read. Emptying it makes the
			// screen's first load return no entries.
			ListRoutesAccess.entries(18).clear();
		}
		// tapHomeRow is used rather than openHomeRow. The test waits only for the dialog that
		// carries the server's 暂无内容 message.
		main home = home();
		tapHomeRow(home, "通知公告");
		waitForDialog("暂无内容");
	}

	@Test
	public void failedPageLoadOffersARetryThatLoadsAgain() throws Exception {
		BaseActivity screen = openHomeRow("通知公告");
		ListView list = listOf(screen);
		// The first page has already loaded. Stopping the server now makes only the next-page
		// request fail.
		StubServer.stop();
		scrollToEnd(list);
		AlertDialog dialog = waitForDialog(screen.getString(R.string.errorstring4));
		assertEquals(screen.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		// The server restarts on 18080, the port that the expected URLs use.
		StubServer.start(18080);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue("second page after retry", waitFor(() -> entryTitles(list.getAdapter()).size() == 12, 10000));
	}


	@Test
	public void serverRefusalOffersItsRetryEntry() {
		BaseActivity screen = openHomeRow("新闻资讯");
		CListGridView view = find(screen, CListGridView.class);
		GridView grid = (GridView) view.getChildAt(1);
		// The list removed from the front of Lists is the one that the 活动 label asks for, so the
		// server refuses that request with 列表不存在.
		Object list;
		synchronized (StubServer.data()) {
			list = ListRoutesAccess.lists().remove(0);
		}
		clickLabel(view, "活动");
		AlertDialog dialog = waitForTitledDialog("列表不存在");
		assertEquals(List.of(screen.getString(R.string.retry)), itemsOf(dialog));

		synchronized (StubServer.data()) {
			// The list goes back at index 0 so that the server's order stays as it was before the
			// retry.
			ListRoutesAccess.lists().add(0, list);
		}
		// Item 0 is the dialog's only item, the retry entry.
		shadowOf(dialog).clickOnItem(0);
		// The 活动 list has nine entries starting with 公司动态2, which tells it apart from the 产品 list
		// of the same size.
		assertTrue("label's list after retry", waitFor(() -> grid.getAdapter().getCount() == 9
				&& entryTitles(grid.getAdapter()).get(0).equals("公司动态2"), 10000));
	}

	@Test
	public void aScreenReturningWithRefreshReloadsTheList() {
		BaseActivity screen = openHomeRow("通知公告");
		ListView list = listOf(screen);
		synchronized (StubServer.data()) {
			ListRoutesAccess.entries(18).add(0, StubServer.map("Title", "新通知"));
		}
		// Row 0 is still 通知1, because the new notice was added after the list had loaded.
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
		Intent opened = shadowOf(screen).getNextStartedActivity();

		// The opened screen closes with result 2: the list loads its first page again.
		shadowOf(screen).receiveResult(opened, 2, null);
		// The reload yields a first page of ten entries again. The new notice comes first and
		// pushes 通知10 out, so the last entry is 通知9.
		assertTrue("reloaded", waitFor(() -> entryTitles(list.getAdapter()).size() == 10
				&& entryTitles(list.getAdapter()).get(0).equals("新通知"), 10000));
		assertEquals("通知9", entryTitles(list.getAdapter()).get(9));
	}

	// ---- helpers ----

	/** The entry was opened: its web page action asked for a new screen. */
	private static void assertOpened(Activity screen, String url) {
		// nextIntent gives the started screen's Intent. Its ActionItem has action type 10, and its
		// sourceId holds the page URL.
		ActionItem action = (ActionItem) nextIntent(screen).getSerializableExtra("ActionItem");
		assertEquals(10, action.actionType);
		assertEquals(url, action.sourceId);
	}

	/**
	 * Selects the last row, asks for a layout pass and runs every pending main-looper task, so
	 * that anything the layout posts also runs before the caller continues.
	 */
	private static void scrollToEnd(AbsListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		list.requestLayout();
		shadowOf(getMainLooper()).idle();
	}

	private static ListView listOf(BaseActivity screen) {
		CListView view = find(screen, CListView.class);
		return (ListView) view.getChildAt(1);
	}

	private static Gallery gallery(BaseActivity screen) {
		return (Gallery) find(screen, CListGalleryView.class).getChildAt(1);
	}

	/**
	 * Both ends are included: titles("通知", 1, 3) gives 通知1, 通知2, 通知3.
	 */
	private static List<String> titles(String prefix, int from, int to) {
		List<String> titles = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			titles.add(prefix + i);
		}
		return titles;
	}

	/** The titles of the adapter's entries, without the marker rows. */
	private static List<String> entryTitles(Adapter adapter) {
		List<String> titles = new ArrayList<String>();
		// A null adapter yields an empty list instead of throwing, so waitFor conditions can be
		// checked before the adapter is set. The exact class test leaves out any subclass of
		// FeedItem.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item != null && item.getClass() == FeedItem.class) {
				titles.add(((FeedItem) item).title);
			}
		}
		return titles;
	}

	/**
	 * Unlike entryTitles, this has no null check and expects the adapter to be set already.
	 */
	private static List<String> cellTitles(Adapter adapter) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item != null && item.getClass() == GridItem.class) {
				titles.add(((GridItem) item).title);
			}
		}
		return titles;
	}

	/**
	 * Child 0 of a list view is a HorizontalScrollView, and its single child holds one view per
	 * label, each with an R.id.text TextView.
	 */
	private static ViewGroup labelStrip(ViewGroup screenView) {
		HorizontalScrollView scroll = (HorizontalScrollView) screenView.getChildAt(0);
		return (ViewGroup) scroll.getChildAt(0);
	}

	private static List<String> labelTitles(ViewGroup screenView) {
		List<String> titles = new ArrayList<String>();
		ViewGroup strip = labelStrip(screenView);
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.add(((TextView) strip.getChildAt(i).findViewById(R.id.text)).getText().toString());
		}
		return titles;
	}

	/**
	 * Clicks the text of the first label whose text matches exactly, and throws AssertionError
	 * when none matches.
	 */
	private static void clickLabel(ViewGroup screenView, String title) {
		ViewGroup strip = labelStrip(screenView);
		for (int i = 0; i < strip.getChildCount(); i++) {
			TextView text = (TextView) strip.getChildAt(i).findViewById(R.id.text);
			if (title.equals(text.getText().toString())) {
				text.performClick();
				return;
			}
		}
		throw new AssertionError("no label " + title);
	}

	/** The shown dialog with this title (the home's update notice may come first). */
	private static AlertDialog waitForTitledDialog(String title) {
		// The title must match as well as a dialog being shown, because the latest dialog may be a
		// different one. String.valueOf turns a missing title into "null", which does not match.
		assertTrue("dialog: " + title, waitFor(() -> dialogShown()
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 20000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * These are the entries of a list-style dialog, not its buttons.
	 */
	private static List<String> itemsOf(AlertDialog dialog) {
		List<String> items = new ArrayList<String>();
		for (CharSequence item : shadowOf(dialog).getItems()) {
			items.add(item.toString());
		}
		return items;
	}

	/** The lists in the server's state. */
	private static final class ListRoutesAccess {
		@SuppressWarnings("unchecked")
		static List<Object> lists() {
			return (List<Object>) StubServer.data().get("Lists");
		}

		@SuppressWarnings("unchecked")
		static List<Object> entries(long actionId) {
			// Finds the list by comparing ActionID as a long and returns that same Entries list
			// object, so adding to it or clearing it changes the server's data map itself.
			for (Object o : (List<Object>) StubServer.data().get("Lists")) {
				Map<String, Object> list = (Map<String, Object>) o;
				if (((Number) list.get("ActionID")).longValue() == actionId) {
					return (List<Object>) list.get("Entries");
				}
			}
			throw new AssertionError("no list " + actionId);
		}
	}
}
