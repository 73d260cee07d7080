/*
 * Drives the shop screens under Robolectric against the local stub server. Each test opens the
 * shop through a home row, taps its views, and then waits until the answer shows on screen or in
 * the server's state map. Reads of that map happen while holding the lock on the map itself, and
 * helpers hand back copies or single records. The helpers find goods in the two-cell rows of the
 * shop list, press sku buttons and the quantity control, and look up cart, comment and favorite
 * records. setUp must run before each test, because the screens load as the stored demo login.
 */
package yxad.com.client2779769;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.next;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.text;
import static yxad.com.client2779769.Screens.texts;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.screenTexts;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import yxad.com.client2779769.component.FlowLayout;
import yxad.com.client2779769.component.MyBorderTextView;
import yxad.com.client2779769.component.MyRange;
import yxad.com.client2779769.component.XListView;
import yxad.com.client2779769.view.WeShopDetailPageView;
import yxad.com.client2779769.view.WeShopPictureWallView;
import yxad.com.client2779769.view.WeShopShopHomeView;

/** The shop: its home and search, a goods page with its sku choice, cart and like, the picture wall. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * Starts the stub server and then stores the demo login string. commit() writes the preference
	 * at once, so the first screen already sees it.
	 */
	@Before
	public void setUp() throws Exception {
		startServer();
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	/**
	 * Stops the server after each test, so the next setUp can start it again.
	 */
	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void chosenSkuGoesIntoTheServersCart() {
		// openItem taps the matching cell in the shop home's list and returns the activity that
		// the tap started.
		BaseActivity item = openItem(openHomeRow("微店"), "纯棉圆领T恤");
		WeShopDetailPageView page = find(item, WeShopDetailPageView.class);
		assertTrue(screenTexts(item.getWindow().getDecorView()).contains("纯棉圆领T恤"));
		// The first colour and its first size are chosen from the start.
		assertEquals("库存5件", text(page, R.id.storage));

		// The add button first opens the sku panel; a second tap while it slides open does nothing,
		// so the panel is still open once every slide is over. Then size L, two pieces, added.
		page.findViewById(R.id.btnCartadd).performClick();
		tapAddToCart(page);
		// The condition never holds, so this call simply waits the full 500 ms, letting any slide
		// started by the two taps run out before the panel's visibility is read.
		waitFor(() -> false, 500);
		assertEquals(View.VISIBLE, page.findViewById(R.id.param).getVisibility());
		// Choosing L switches the stock line to that sku's count of 2.
		button(page, R.id.flSubSku, "L").performClick();
		assertEquals("库存2件", text(page, R.id.storage));
		// One tap on the plus control raises the quantity from 1 to 2.
		plus(page);
		assertEquals("¥118.00", text(page, R.id.tvPrice));
		tapAddToCart(page);
		// Polls for up to 10 s until the latest toast equals the app's addsuccess string.
		assertTrue(waitFor(() -> item.getString(R.string.addsuccess).equals(ShadowToast.getTextOfLatestToast()), 10000));

		// A new line beside the seeded three pieces; the badge counts them all.
		List<Map<String, Object>> cart = cartLines();
		// The new line is appended, so it is the last one in the copied cart list.
		Map<String, Object> line = cart.get(cart.size() - 1);
		assertEquals(1L, line.get("UserID"));
		assertEquals(201L, line.get("ItemID"));
		assertEquals(2012L, line.get("SkuID"));
		assertEquals(2L, line.get("Num"));
		// The badge must match the server's total for user 1: the three seeded pieces plus the two
		// just added make 5.
		assertEquals(String.valueOf(cartCount()), text(page, R.id.cartcount));
		assertEquals("5", text(page, R.id.cartcount));
	}

	@Test
	public void quantityOverTheStockIsRefused() {
		WeShopDetailPageView page = find(openItem(openHomeRow("微店"), "纯棉圆领T恤"), WeShopDetailPageView.class);
		// Snapshot of the cart, compared by its string form at the end to prove that nothing was
		// added.
		List<Map<String, Object>> before = cartLines();
		// The first tap only opens the sku panel, so the quantity control can be used.
		tapAddToCart(page);
		// Five of white M (stock 5), then size L keeps the five but has only 2.
		for (int i = 0; i < 5; i++) {
			plus(page);
		}
		// Five taps from 1 stop at 5, the stock of white M.
		assertEquals(5, range(page).getQuantity());
		button(page, R.id.flSubSku, "L").performClick();
		// Switching to L keeps the quantity at 5 even though L has only 2 in stock, so the refusal
		// comes at the moment of adding.
		assertEquals(5, range(page).getQuantity());
		tapAddToCart(page);
		assertTrue(waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals(before.toString(), cartLines().toString());
	}

	@Test
	public void soldOutSkuAddsNothingAndTheCountNeverGoesBelowOne() {
		WeShopDetailPageView page = find(openItem(openHomeRow("微店"), "纯棉圆领T恤"), WeShopDetailPageView.class);
		List<Map<String, Object>> before = cartLines();
		tapAddToCart(page);
		// Black comes in M only, and that is sold out: L is not offered and + can't count up.
		button(page, R.id.flSku, "黑色").performClick();
		assertFalse(button(page, R.id.flSubSku, "L").isEnabled());
		assertEquals("库存0件", text(page, R.id.storage));
		// At stock 0 the plus control leaves the count at 1, and child 0, the minus control,
		// cannot take it below 1 either.
		plus(page);
		((ViewGroup) range(page)).getChildAt(0).performClick();
		assertEquals(1, range(page).getQuantity());
		tapAddToCart(page);
		// The add is refused with the stock-shortage toast, and the cart stays as it was.
		assertTrue(waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals(before.toString(), cartLines().toString());
	}

	@Test
	public void searchAndCategoryNarrowTheShopsGoods() {
		BaseActivity shop = openHomeRow("微店");
		WeShopShopHomeView home = find(shop, WeShopShopHomeView.class);
		// The unfiltered list shows all three seeded goods in this order, left cell before right
		// cell.
		assertEquals(List.of("纯棉圆领T恤", "商务长袖衬衫", "帆布单肩包"), goodsTitles(shop));

		EditText box = find(shop, EditText.class);
		box.performClick();
		assertTrue(box.isFocused());
		// Robolectric's activity reports only the focus that a test hands it.
		shadowOf(shop).setCurrentFocus(box);
		box.setText("衬衫");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The IME search action starts the query, and the list narrows to the matching shirt
		// within 10 s.
		assertTrue(waitFor(() -> goodsTitles(shop).equals(List.of("商务长袖衬衫")), 10000));
		// The box is emptied once the search has run.
		assertEquals("", box.getText().toString());

		// A category of the chooser: 配件 / 包袋.
		ListAdapter groups = ((ListView) WeShopShopHomeView.getClassifyPopup(home).findViewById(R.id.listview)).getAdapter();
		View bags = null;
		// A fresh view is built for each position. A row counts only if it is a ViewGroup that
		// holds the text and has a click listener, and the last such row wins.
		for (int i = 0; i < groups.getCount(); i++) {
			View row = groups.getView(i, null, null);
			if (row instanceof ViewGroup && texts(row).contains("包袋") && row.hasOnClickListeners()) {
				bags = row;
			}
		}
		assertNotNull(bags);
		bags.performClick();
		// Tapping the category narrows the list to its single bag.
		assertTrue(waitFor(() -> goodsTitles(shop).equals(List.of("帆布单肩包")), 10000));
	}

	@Test
	public void aTouchWhileTheSearchBoxIsEmptyFoldsTheBox() {
		// No view holds the focus, as after the box gave it up.
		BaseActivity shop = openHomeRow("微店");
		// A bare ACTION_DOWN at (10, 10), sent to the content layout while the box is empty.
		shop.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The touch leaves the search box unfocusable, and the list keeps all three goods.
		assertFalse(find(shop, EditText.class).isFocusable());
		assertEquals(List.of("纯棉圆领T恤", "商务长袖衬衫", "帆布单肩包"), goodsTitles(shop));
	}

	@Test
	public void goodsPageLeadsBackIntoItsShop() {
		BaseActivity item = openItem(openHomeRow("微店"), "帆布单肩包");
		WeShopDetailPageView page = find(item, WeShopDetailPageView.class);
		// The goods page names the shop that sells the bag.
		assertEquals("演示小店", text(page, R.id.txtShoperName));
		page.findViewById(R.id.enterShopLayout).performClick();
		// next(item) returns the activity that the tap started, which must hold the shop home
		// view.
		BaseActivity shop = next(item);
		find(shop, WeShopShopHomeView.class);
		// Entering from a goods page shows the shop's full, unfiltered list.
		assertEquals(List.of("纯棉圆领T恤", "商务长袖衬衫", "帆布单肩包"), goodsTitles(shop));
	}

	@Test
	public void likeAddsTheUserAndTakesItBackAgain() {
		WeShopDetailPageView page = find(openItem(openHomeRow("微店"), "帆布单肩包"), WeShopDetailPageView.class);
		// With no likes yet, the panel of likers is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.favlayout).getVisibility());

		page.findViewById(R.id.likeLayout).performClick();
		// Waits for both the server's favorite record for user 1 and item 203 and the panel
		// becoming visible.
		assertTrue(waitFor(() -> favorite(1, 203) != null && page.findViewById(R.id.favlayout).getVisibility() == View.VISIBLE, 10000));
		assertEquals("共1人喜欢", text(page, R.id.favnumtxt));
		// The liker grid holds one entry for the one like.
		assertEquals(1, ((android.widget.GridView) page.findViewById(R.id.favlist)).getAdapter().getCount());

		page.findViewById(R.id.likeLayout).performClick();
		// A second tap removes the record and hides the panel again.
		assertTrue(waitFor(() -> favorite(1, 203) == null && page.findViewById(R.id.favlayout).getVisibility() == View.GONE, 10000));
	}

	@Test
	public void likeRefusedByTheServerShowsItsMessage() {
		WeShopDetailPageView page = find(openItem(openHomeRow("微店"), "帆布单肩包"), WeShopDetailPageView.class);
		// Liked meanwhile elsewhere: the page still offers the like.
		synchronized (StubServer.data()) {
			favorites().add(StubServer.map("UserID", 1L, "ItemID", 203L, "Gid", 1L));
		}
		page.findViewById(R.id.likeLayout).performClick();
		AlertDialog dialog = waitForDialog();
		assertEquals("您已经收藏过该商品", shadowOf(dialog).getMessage().toString());
		// After the refusal, the page's item data still marks the goods as not liked.
		assertFalse(WeShopDetailPageView.getItemData(page).detail.liked);
	}

	@Test
	public void commentFromTheGoodsPageIsStoredAndShownFirst() {
		WeShopDetailPageView page = find(openItem(openHomeRow("微店"), "商务长袖衬衫"), WeShopDetailPageView.class);
		page.findViewById(R.id.commentTab).performClick();
		// An item with no comments shows the error layout on the comment tab.
		assertEquals(View.VISIBLE, page.findViewById(R.id.errorLayout).getVisibility());

		// Nothing typed: the server's refusal in the page's prompt.
		page.findViewById(R.id.reComment).performClick();
		assertEquals("评论内容不能为空", shadowOf(waitForDialog()).getMessage().toString());
		// Dismisses the refusal so it does not stay on screen when the comment is sent.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		((EditText) page.findViewById(R.id.txtComment)).setText("颜色很正");
		page.findViewById(R.id.reComment).performClick();
		ListView comments = (ListView) page.findViewById(R.id.lvComment);
		// The comment list fills once the server stores the comment. The row is built through the
		// adapter to read its content text.
		assertTrue(waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1, 10000));
		assertEquals("颜色很正", text(comments.getAdapter().getView(0, null, comments), R.id.content));
		assertEquals(View.VISIBLE, page.findViewById(R.id.commentLayout).getVisibility());
		// The input is cleared after a successful send.
		assertEquals("", text(page, R.id.txtComment));
		// The comment is stored under item 202, the shirt opened here.
		assertNotNull(comment(202, "颜色很正"));
	}

	@Test
	public void morePicturesOpenThePictureWall() {
		BaseActivity item = openItem(openHomeRow("微店"), "纯棉圆领T恤");
		WeShopDetailPageView page = find(item, WeShopDetailPageView.class);
		assertEquals("100%纯棉，舒适透气。", text(page, R.id.goodDesc).trim());
		page.findViewById(R.id.morepic).performClick();
		// Robolectric records the started intent rather than opening it, so the wall activity is
		// built from that intent.
		Intent next = shadowOf(item).getNextStartedActivity();
		BaseActivity wall = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		find(wall, WeShopPictureWallView.class);
		ViewGroup pictures = (ViewGroup) find(wall, ScrollView.class).getChildAt(0);
		assertEquals(2, pictures.getChildCount());
		// Full screen width, height kept in proportion (320x240, 320x160).
		ImageView first = (ImageView) pictures.getChildAt(0);
		ImageView second = (ImageView) pictures.getChildAt(1);
		// Each picture fills the screen width, and its height scales by the picture's own ratio
		// using integer division. For a width of 480: 480*240/320 = 360, and 480*160/320 = 240.
		assertEquals(wall.screenWidth, first.getLayoutParams().width);
		assertEquals(wall.screenWidth * 240 / 320, first.getLayoutParams().height);
		assertEquals(wall.screenWidth * 160 / 320, second.getLayoutParams().height);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pictureWithoutAWidthWrapsItsHeightOnThePageAndTheWall() {
		// Removes Width from the first description image of the first shop item, before the page
		// loads it.
		synchronized (StubServer.data()) {
			Map<String, Object> shirt = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) StubServer.data().get("Shop")).get("Items")).get(0);
			((Map<String, Object>) ((List<Object>) shirt.get("DescImages")).get(0)).remove("Width");
		}
		BaseActivity item = openItem(openHomeRow("微店"), "纯棉圆领T恤");
		WeShopDetailPageView page = find(item, WeShopDetailPageView.class);
		// Without a width, the page's picture keeps WRAP_CONTENT rather than a computed height.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, page.findViewById(R.id.goodPic).getLayoutParams().height);
		page.findViewById(R.id.morepic).performClick();
		BaseActivity wall = Robolectric.buildActivity(BaseActivity.class, shadowOf(item).getNextStartedActivity()).setup().get();
		ViewGroup pictures = (ViewGroup) find(wall, ScrollView.class).getChildAt(0);
		// On the wall, only the first picture wraps its height. The second still gets the screen
		// width times 160/320.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, pictures.getChildAt(0).getLayoutParams().height);
		assertEquals(wall.screenWidth * 160 / 320, pictures.getChildAt(1).getLayoutParams().height);
	}

	// ---- helpers ----

	/** Taps the goods in the shop home's list and opens its page. */
	static BaseActivity openItem(BaseActivity shop, String title) {
		XListView list = find(shop, XListView.class);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a new row for each position.
			View row = adapter.getView(i, null, list);
			if (row == null || row.findViewById(R.id.left_layout) == null) {
				continue; // the list's header and footer
			}
			// Each list row carries two goods cells, and the right one is checked only while it is
			// visible.
			for (int id : new int[] {R.id.left_layout, R.id.right_layout}) {
				View cell = row.findViewById(id);
				if (cell.getVisibility() == View.VISIBLE && texts(cell).contains(title)) {
					cell.performClick();
					return next(shop);
				}
			}
		}
		// Reached only when no visible cell holds the title.
		throw new AssertionError(title + " not in the shop");
	}

	/**
	 * Collects the goods titles in screen order: each row's left title, then the right one if that
	 * cell is visible. A null adapter gives an empty list.
	 */
	private static List<String> goodsTitles(BaseActivity shop) {
		XListView list = find(shop, XListView.class);
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			if (row == null || row.findViewById(R.id.left_layout) == null) {
				continue;
			}
			titles.add(text(row, R.id.left_info));
			// A hidden right cell marks a row with a single goods item, as happens with an odd
			// count.
			if (row.findViewById(R.id.right_layout).getVisibility() == View.VISIBLE) {
				titles.add(text(row, R.id.right_info));
			}
		}
		return titles;
	}

	/** Taps "加入购物车" and lets the sku panel's slide finish. */
	private static void tapAddToCart(WeShopDetailPageView page) {
		page.findViewById(R.id.btnCartadd).performClick();
		// Waits up to 5 s for the page's slide lock to be released. The result is not checked, so
		// a lock that stays set just delays the test.
		waitFor(() -> !WeShopDetailPageView.isLocked(page), 5000);
	}

	/**
	 * Returns the first button in the given flow layout whose text equals the label exactly, and
	 * fails the test if none does.
	 */
	private static MyBorderTextView button(WeShopDetailPageView page, int flowId, String text) {
		FlowLayout flow = (FlowLayout) page.findViewById(flowId);
		for (int i = 0; i < flow.getChildCount(); i++) {
			MyBorderTextView button = (MyBorderTextView) flow.getChildAt(i);
			if (text.equals(button.getText().toString())) {
				return button;
			}
		}
		throw new AssertionError(text + " not offered");
	}

	/**
	 * The quantity control. Its child 0 acts as minus, and child 2, used by plus, acts as plus.
	 */
	private static MyRange range(WeShopDetailPageView page) {
		return (MyRange) page.findViewById(R.id.range);
	}

	private static void plus(WeShopDetailPageView page) {
		((ViewGroup) range(page)).getChildAt(2).performClick();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> cartLines() {
		synchronized (StubServer.data()) {
			Object cart = StubServer.data().get("Cart");
			return cart == null ? new ArrayList<Map<String, Object>>() : new ArrayList<Map<String, Object>>((List<Map<String, Object>>) cart);
		}
	}

	/** The goods in the demo user's cart, as the server counts them. */
	private static long cartCount() {
		long count = 0;
		for (Map<String, Object> line : cartLines()) {
			if (((Number) line.get("UserID")).longValue() == 1) {
				count += ((Number) line.get("Num")).longValue();
			}
		}
		return count;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> comment(long itemId, String content) {
		synchronized (StubServer.data()) {
			for (Object o : (List<Object>) StubServer.data().get("Comments")) {
				Map<String, Object> c = (Map<String, Object>) o;
				if (((Number) c.get("ItemID")).longValue() == itemId && content.equals(c.get("Content"))) {
					return c;
				}
			}
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Object> favorites() {
		return (List<Object>) StubServer.data().get("Favorites");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> favorite(long userId, long itemId) {
		synchronized (StubServer.data()) {
			for (Object o : favorites()) {
				Map<String, Object> f = (Map<String, Object>) o;
				if (((Number) f.get("UserID")).longValue() == userId && ((Number) f.get("ItemID")).longValue() == itemId) {
					return f;
				}
			}
			return null;
		}
	}
}
