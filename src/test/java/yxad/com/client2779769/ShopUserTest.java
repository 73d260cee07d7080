/*
 * Drives the user-side screens against the stub server: phone code login, the personal info page,
 * the shop owner's homepage with its follow button and tabs, and the friends' news list. Tests
 * seed the server's state lists for users, orders, follows, news, favorites and goods while
 * holding the lock on the data map. They then open a home row and wait for the screen or the state
 * to change. Paging tests tap the adapter's last row, the footer, to load the next page, and some
 * then trigger a refresh to check that the first page comes back. setUp clears the app's current
 * user object so that each test's assertions see only its own login.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.next;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.state;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.text;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.screenTexts;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import yxad.com.client2779769.component.XListView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;
import yxad.com.client2779769.view.WeShopLoginView;
import yxad.com.client2779769.view.WeShopPersonalCenterView;
import yxad.com.client2779769.view.WeShopUserInfoView;

/** The shop user: phone login, the user's own page, a shop owner's homepage with follows, the friends' news. */
@RunWith(RobolectricTestRunner.class)
public class ShopUserTest {

	/** A second user, added to the state by the tests that need one. */
	private static final String XIAOYU_LOGIN = "U2-xiaoyu0000000";
	/**
	 * The phone stored on the second user, so a code sent to it logs in as that user.
	 */
	private static final String XIAOYU_PHONE = "13800000002";

	@Before
	public void setUp() throws Exception {
		startServer();
		// Cleared so that a user object left by an earlier test cannot satisfy this test's
		// assertions.
		MyApplication.weShopUser = null;
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void phoneCodeLogsInAsThePhonesUser() {
		// The second user must exist before the code is sent, so the phone matches a user.
		addXiaoyu();
		BaseActivity screen = openHomeRow("手机登录");
		WeShopLoginView login = find(screen, WeShopLoginView.class);
		// sendCode returns the code that the server kept for the phone.
		String code = sendCode(login, XIAOYU_PHONE);
		// The send button stays disabled once a code has gone out.
		assertFalse(login.findViewById(R.id.rs_login_send).isEnabled());

		((EditText) login.findViewById(R.id.rs_login_code)).setText(code);
		login.findViewById(R.id.rs_login_button).performClick();
		// Success closes the login screen, so the test waits until the activity is finishing.
		assertTrue(waitFor(screen::isFinishing, 10000));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("xiaoyu", MyApplication.weShopUser.name);
		// The app's login string now names the phone's user, as the login check sees it.
		assertEquals("xiaoyu", userByLoginStr(DEMO_LOGIN).get("UserName"));
		// The server drops the phone's code after a successful login.
		assertNull(codes().get(XIAOYU_PHONE));
	}

	@Test
	public void phoneNoUserHasYetBecomesTheLoggedInUsers() {
		BaseActivity screen = openHomeRow("手机登录");
		WeShopLoginView login = find(screen, WeShopLoginView.class);
		((EditText) login.findViewById(R.id.rs_login_code)).setText(sendCode(login, "13700000007"));
		login.findViewById(R.id.rs_login_button).performClick();
		assertTrue(waitFor(screen::isFinishing, 10000));
		assertEquals("demo", MyApplication.weShopUser.name);
		// A phone with no user attached is written onto the logged-in demo user, whose name stays
		// unchanged.
		assertEquals("13700000007", userByLoginStr(DEMO_LOGIN).get("Phone"));
	}

	@Test
	public void wrongCodeKeepsTheLoginScreen() {
		BaseActivity screen = openHomeRow("手机登录");
		WeShopLoginView login = find(screen, WeShopLoginView.class);
		String code = sendCode(login, "13900000009");

		((EditText) login.findViewById(R.id.rs_login_code)).setText(code.equals("000000") ? "111111" : "000000");
		login.findViewById(R.id.rs_login_button).performClick();
		assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// A wrong code leaves the screen open, sets no user and keeps both the demo user and the
		// stored code.
		assertFalse(screen.isFinishing());
		assertNull(MyApplication.weShopUser);
		assertEquals("demo", userByLoginStr(DEMO_LOGIN).get("UserName"));
		assertEquals(code, codes().get("13900000009"));
	}

	@Test
	public void phoneNumbersAreCheckedBeforeAndAtTheServer() {
		WeShopLoginView login = find(openHomeRow("手机登录"), WeShopLoginView.class);
		EditText phone = (EditText) login.findViewById(R.id.rs_login_phone);
		// Seven digits fail the app's own length check, so no request is sent and the button stays
		// enabled.
		phone.setText("1380000");
		login.findViewById(R.id.rs_login_send).performClick();
		assertEquals("手机号码应为11位", ShadowToast.getTextOfLatestToast());
		assertTrue(login.findViewById(R.id.rs_login_send).isEnabled());

		// Eleven characters pass the app's check; the server refuses them in a dialog.
		phone.setText("1380000abcd");
		login.findViewById(R.id.rs_login_send).performClick();
		// The server's refusal arrives as a dialog, and nothing is stored in the code map.
		assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("手机号码格式不正确", shadowOf(dialog).getMessage().toString());
		assertTrue(codes().isEmpty());
	}

	@Test
	public void loginLinkOpensThePageConfigsFirstUrl() {
		BaseActivity screen = openHomeRow("手机登录");
		find(screen, WeShopLoginView.class).findViewById(R.id.rs_login_link1).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		// The link's target travels as a serialized ActionItem extra, and its source is the page
		// config's first URL.
		unnamed.ActionItem item = (unnamed.ActionItem) next.getSerializableExtra("ActionItem");
		assertEquals(10, item.actionType);
		assertEquals(MyApplication.firstUrl, item.sourceId);
		assertTrue(item.sourceId.endsWith("/web/About.html"));
	}

	@Test
	public void userInfoShowsTheOrderCountsByState() {
		synchronized (StubServer.data()) {
			// User 1 gets two WaitPay orders and one WaitReceive order. User 9's WaitShip order
			// must not count for the logged-in user.
			List<Object> orders = state("Orders");
			orders.clear();
			orders.add(StubServer.map("TID", 1, "UserID", 1L, "Status", "WaitPay"));
			orders.add(StubServer.map("TID", 2, "UserID", 1L, "Status", "WaitPay"));
			orders.add(StubServer.map("TID", 3, "UserID", 1L, "Status", "WaitReceive"));
			orders.add(StubServer.map("TID", 4, "UserID", 9L, "Status", "WaitShip"));
		}
		WeShopUserInfoView info = find(openHomeRow("个人中心"), WeShopUserInfoView.class);
		TextView waitPay = (TextView) info.findViewById(R.id.rs_user_waitpay_count);
		// The counts come from the server, so the test waits until the WaitPay badge is shown.
		assertTrue(waitFor(() -> waitPay.getVisibility() == View.VISIBLE, 10000));
		assertEquals("2", waitPay.getText().toString());
		assertEquals("1", ((TextView) info.findViewById(R.id.rs_user_waitreceive_count)).getText().toString());
		// States with no order for this user, WaitShip included, keep their badges hidden.
		assertEquals(View.GONE, info.findViewById(R.id.rs_user_waitship_count).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.rs_user_refund_count).getVisibility());
		assertTrue(screenTexts(info).contains("demo"));
	}

	@Test
	public void followAndUnfollowTheShopOwner() {
		// Logs in as the second user, so the owner's page, user 1, offers a follow button with
		// zero fans.
		addXiaoyu();
		loginPrefs().edit().putString("loginstr", XIAOYU_LOGIN).commit();
		WeShopPersonalCenterView center = find(openHomeRow("店主主页"), WeShopPersonalCenterView.class);
		assertTrue(screenTexts(center).contains("演示小店"));
		View follow = center.findViewById(R.id.follow_layout);
		assertEquals(View.VISIBLE, follow.getVisibility());
		assertEquals("粉丝 0", text(center, R.id.fans_count));

		follow.performClick();
		// The label flips to unfollow once the server confirms, and the fan count rises to 1.
		assertTrue(waitFor(() -> "取消关注".equals(text(center, R.id.follow_tv)), 10000));
		assertEquals("粉丝 1", text(center, R.id.fans_count));
		synchronized (StubServer.data()) {
			assertEquals(1, state("Follows").size());
			// The stored record says that user 2 follows user 1.
			assertEquals(StubServer.map("UserID", 2L, "FollowUID", 1L), state("Follows").get(0));
		}

		follow.performClick();
		// A second tap unfollows: the label returns, fans drop to 0, and the follows list empties.
		assertTrue(waitFor(() -> "关注TA".equals(text(center, R.id.follow_tv)), 10000));
		assertEquals("粉丝 0", text(center, R.id.fans_count));
		assertTrue(state("Follows").isEmpty());
	}

	@Test
	public void commentAndShareTabsListTheOwnersOwnNews() {
		addXiaoyu();
		synchronized (StubServer.data()) {
			// Type 3 and 4 entries of the owner feed the comment and share tabs respectively. User
			// 2's type 3 entry must not appear on the owner's page.
			state("News").add(StubServer.map("NewsID", 1, "UserID", 1L, "Type", 3, "Time", "12-14", "Content", "质量很好"));
			state("News").add(StubServer.map("NewsID", 2, "UserID", 1L, "Type", 4, "Time", "12-15", "Content", "晒晒新包", "ItemID", 203L));
			state("News").add(StubServer.map("NewsID", 3, "UserID", 2L, "Type", 3, "Time", "12-16", "Content", "别人的评论"));
		}
		WeShopPersonalCenterView center = find(openHomeRow("店主主页"), WeShopPersonalCenterView.class);
		// The liked-goods tab loads first, and the tabs are switched only after its adapter
		// exists.
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getProductAdapter(center) != null, 10000));

		center.findViewById(R.id.comment_layout).performClick();
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getCommentAdapter(center) != null, 10000));
		assertTrue(screenTexts(center).contains("质量很好"));
		assertFalse(screenTexts(center).contains("别人的评论"));

		center.findViewById(R.id.share_product_layout).performClick();
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getShareAdapter(center) != null, 10000));
		assertTrue(screenTexts(center).contains("晒晒新包"));
		// The share tab replaces the comment tab's rows instead of adding to them.
		assertFalse(screenTexts(center).contains("质量很好"));
	}

	@Test
	public void friendsNewsLoadsItsNextPage() {
		addXiaoyu();
		synchronized (StubServer.data()) {
			// The demo user follows user 2, whose 25 news entries feed this list.
			state("Follows").add(StubServer.map("UserID", 1L, "FollowUID", 2L));
			for (int i = 1; i <= 25; i++) {
				state("News").add(StubServer.map("NewsID", i, "UserID", 2L, "Type", 3, "Time", "12-16", "Content", "第" + i + "条"));
			}
		}
		WeShopFriendDynamicView news = find(openHomeRow("好友动态"), WeShopFriendDynamicView.class);
		List<?> items = WeShopFriendDynamicView.getDynamicList(news);
		// The first page holds 20 entries, and more remain.
		assertEquals(20, items.size());
		XListView list = WeShopFriendDynamicView.getListView(news);
		assertFalse(list.noMoreData);

		footer(list).performClick();
		// The page is appended two seconds after it came.
		assertTrue(waitFor(() -> {
			// Each poll advances the main looper by 200 ms, so the delayed append runs within the
			// 10 s limit.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
			return items.size() == 25;
		}, 10000));
		assertTrue(list.noMoreData);
		// Entries come newest first: entry 25 leads and entry 1 ends the list.
		assertEquals("第25条", ((unnamed.DynamicItem) items.get(0)).comment.message);
		assertEquals("第1条", ((unnamed.DynamicItem) items.get(24)).comment.message);
	}

	@Test
	public void friendsShareWithoutPicturesIsListed() {
		addXiaoyu();
		synchronized (StubServer.data()) {
			state("Follows").add(StubServer.map("UserID", 1L, "FollowUID", 2L));
			state("News").add(StubServer.map("NewsID", 1, "UserID", 2L, "Type", 5, "Time", "12-16", "Content", "分享一下"));
		}
		WeShopFriendDynamicView news = find(openHomeRow("好友动态"), WeShopFriendDynamicView.class);
		assertTrue(screenTexts(news).contains("分享一下"));
		// A type 5 entry without pictures still appears, with a count of zero pictures.
		assertTrue(screenTexts(news).contains("分享了0张图片"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void shopTabsNextPageAddsTheShopsGoods() {
		synchronized (StubServer.data()) {
			List<Object> goods = (List<Object>) ((Map<String, Object>) StubServer.data().get("Shop")).get("Items");
			// The 22 added goods join the 3 seeded ones, for 25 in all.
			for (int i = 1; i <= 22; i++) {
				goods.add(StubServer.map("ItemID", 300L + i, "CategoryID", 11L, "Title", "商品" + i, "Price", "10.00", "Image", "http://127.0.0.1:18080/utility/ImageShow.ashx?U=6"));
			}
		}
		WeShopPersonalCenterView center = find(openHomeRow("店主主页"), WeShopPersonalCenterView.class);
		assertEquals(20, WeShopPersonalCenterView.getDynamics(center).size());
		// The liked goods' tab loads first; the shop's tab then shows its first page.
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getProductAdapter(center) != null, 10000));
		center.findViewById(R.id.shop_layout).performClick();
		XListView list = WeShopPersonalCenterView.getListView(center);
		// The shop tab shows two goods per row, so the first page of 20 fills 10 rows.
		assertEquals(10, WeShopPersonalCenterView.getDynamicAdapter(center).getCount());

		footer(list).performClick();
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getDynamics(center).size() == 25, 10000));
		// After the next page, the 25 goods fill 13 rows, since an odd item takes a row of its
		// own, and no more data remains.
		assertEquals(13, WeShopPersonalCenterView.getDynamicAdapter(center).getCount());
		assertTrue(list.noMoreData);

		// Pulling the page down reloads the first page, rows included.
		WeShopPersonalCenterView.startRefresh(center);
		// The refresh cuts the list back to the first 20 goods and 10 rows.
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getDynamics(center).size() == 20, 10000));
		assertEquals(10, WeShopPersonalCenterView.getDynamicAdapter(center).getCount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void shopTabWithoutGoodsShowsThemAfterAPull() {
		// Keeps a reference to the shop's goods list, so the same list can be emptied now and
		// refilled later.
		List<Object> goods = (List<Object>) ((Map<String, Object>) StubServer.data().get("Shop")).get("Items");
		List<Object> seeded;
		synchronized (StubServer.data()) {
			seeded = new ArrayList<>(goods);
			goods.clear();
		}
		WeShopPersonalCenterView center = find(openHomeRow("店主主页"), WeShopPersonalCenterView.class);
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getProductAdapter(center) != null, 10000));
		center.findViewById(R.id.shop_layout).performClick();
		// With no goods, the shop tab builds no adapter.
		assertNull(WeShopPersonalCenterView.getDynamicAdapter(center));

		synchronized (StubServer.data()) {
			goods.addAll(seeded);
		}
		WeShopPersonalCenterView.startRefresh(center);
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getDynamicAdapter(center) != null, 10000));
		XListView list = WeShopPersonalCenterView.getListView(center);
		assertEquals(View.VISIBLE, list.getVisibility());
		// Rows are goods halved and rounded up. For example, 3 goods give (3+1)/2 = 2 rows.
		assertEquals((seeded.size() + 1) / 2, WeShopPersonalCenterView.getDynamicAdapter(center).getCount());
		assertTrue(screenTexts(list).contains("纯棉圆领T恤"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void likedGoodsNextPageAddsTheRest() {
		synchronized (StubServer.data()) {
			List<Object> favorites = (List<Object>) StubServer.data().get("Favorites");
			for (int i = 0; i < 22; i++) {
				// Adds 22 favorites for user 1, cycling over items 201, 202 and 203.
				favorites.add(StubServer.map("UserID", 1L, "ItemID", 201L + i % 3));
			}
		}
		WeShopPersonalCenterView center = find(openHomeRow("店主主页"), WeShopPersonalCenterView.class);
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getProductAdapter(center) != null, 10000));
		// The first page stops at 20 liked goods.
		assertEquals(20, WeShopPersonalCenterView.getProducts(center).size());
		footer(WeShopPersonalCenterView.getListView(center)).performClick();
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getProducts(center).size() == 24, 10000));
		// The next page brings the total to 24, shown two to a row as 12 rows.
		assertEquals(12, WeShopPersonalCenterView.getProductAdapter(center).getCount());

		// Pulling the page down reloads the first page in place of the shown ones.
		WeShopPersonalCenterView.startRefresh(center);
		// Waits for the list to change from 24, then expects the first page again: 20 goods in 10
		// rows.
		assertTrue(waitFor(() -> WeShopPersonalCenterView.getProducts(center).size() != 24, 10000));
		assertEquals(20, WeShopPersonalCenterView.getProducts(center).size());
		assertEquals(10, WeShopPersonalCenterView.getProductAdapter(center).getCount());
	}

	// ---- helpers ----

	/** Types the phone, taps send and gives the code that the server keeps for it. */
	private static String sendCode(WeShopLoginView login, String phone) {
		((EditText) login.findViewById(R.id.rs_login_phone)).setText(phone);
		login.findViewById(R.id.rs_login_send).performClick();
		// Polls the server's code map for up to 10 s, and fails with "code kept" if no code
		// appears.
		assertTrue("code kept", waitFor(() -> codes().get(phone) != null, 10000));
		return (String) codes().get(phone);
	}

	private static View footer(XListView list) {
		ListAdapter adapter = list.getAdapter();
		// The last adapter position is the list's footer, whose click loads the next page.
		return adapter.getView(adapter.getCount() - 1, null, list);
	}

	private static void addXiaoyu() {
		// Adds user 2 with its own login string and phone, under the data map's lock.
		synchronized (StubServer.data()) {
			state("Users").add(StubServer.map("UserID", 2L, "UserName", "xiaoyu", "Password", "x",
					"LoginStr", XIAOYU_LOGIN, "Phone", XIAOYU_PHONE));
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> userByLoginStr(String loginStr) {
		synchronized (StubServer.data()) {
			for (Object o : state("Users")) {
				if (loginStr.equals(((Map<String, Object>) o).get("LoginStr"))) {
					return (Map<String, Object>) o;
				}
			}
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> codes() {
		synchronized (StubServer.data()) {
			Object codes = StubServer.data().get("PhoneCodes");
			// Copies the code map under the lock. When PhoneCodes is absent, an empty Map.of() is
			// returned, so get gives null and isEmpty is true.
			return codes == null ? Map.of() : new java.util.HashMap<String, Object>((Map<String, Object>) codes);
		}
	}
}
