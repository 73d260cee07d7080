/*
 * Drives the person, goods and post detail screens with Robolectric against a local stub server.
 * Each test checks bound text, visibility, the intents that taps start and the dialogs the
 * server's answers raise. Every test reaches its screen the same way: pageIntentFromHome starts
 * the home screen, taps a titled row and takes the screen intent that tap asks for, which screen()
 * then launches. Loads that finish later are awaited with waitFor, polling up to ten seconds.
 * setUp starts the server before each test and tearDown stops it after, so some tests can stop,
 * restart or edit it midway.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.next;
import static yxad.com.client2779769.Screens.nextIntent;
import static yxad.com.client2779769.Screens.nextScreenIntent;
import static yxad.com.client2779769.Screens.screen;
import static yxad.com.client2779769.Screens.startServerAsDemo;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.FeedItem;
import unnamed.GoodsItem;
import unnamed.SeeMoreItem;
import unnamed.TextSegment;
import unnamed.WeiboStatus;
import yxad.com.client2779769.component.AlertDialogActivity;
import yxad.com.client2779769.view.CListGridView;
import yxad.com.client2779769.view.CommodityDetailPageView;
import yxad.com.client2779769.view.PersonDetailPageView;
import yxad.com.client2779769.view.WeiboDetailPageView;

/** The detail pages (action 2): person (show type 301), goods (2) and post (3), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

	@Before
	public void setUp() throws Exception {
		// The names, counts and prices asserted below assume the data this start loads.
		startServerAsDemo();
	}

	@After
	public void tearDown() {
		// Runs after every test, also those that stopped or restarted the server themselves.
		stopServer();
	}

	@Test
	public void personPageShowsThePersonAndPagesThroughThePosts() {
		// Unlike the goods page, these fields are read without waitFor, so they must already be
		// bound when screen() returns.
		BaseActivity screen = screen(pageIntentFromHome("个人主页"));
		PersonDetailPageView page = find(screen.contentLayout, PersonDetailPageView.class);
		assertEquals("小雨", PersonDetailPageView.getNameView(page).getText().toString());
		assertEquals("上海", PersonDetailPageView.getLocationView(page).getText().toString());
		// The first stat reads 3, as many posts as the two pages below hold together (two, then
		// one).
		assertEquals("3", PersonDetailPageView.getFirstStatValueView(page).getText().toString());
		assertEquals("粉丝", PersonDetailPageView.getThirdStatLabelView(page).getText().toString());
		// The extra button opens the letter form for the person.
		PersonDetailPageView.getExtraButton(page).performClick();
		// The letter action carries the person's id as sourceId, "1", the same id the post page
		// later passes as UserID=1.
		ActionItem letter = (ActionItem) nextScreenIntent(screen).getSerializableExtra("ActionItem");
		assertEquals(List.of(3, "私信", "1"), List.of(letter.actionType, letter.title, letter.sourceId));
		// Newest first, two a page.
		assertEquals(List.of("新的一周加油", "今天的晚霞"), posts(PersonDetailPageView.getListView(page)));

		// The more button stays visible while pages remain. After the second page, holding a
		// single post, it is hidden.
		View more = PersonDetailPageView.getMoreButton(page);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		// The list then holds only the third post, so a new page replaces the earlier rows rather
		// than appending to them.
		assertTrue("next page", waitFor(() -> posts(PersonDetailPageView.getListView(page)).equals(List.of("周末去海边拍了几张照片")), 10000));
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void followButtonFollowsAndUnfollowsThePerson() {
		BaseActivity screen = screen(pageIntentFromHome("个人主页"));
		PersonDetailPageView page = find(screen.contentLayout, PersonDetailPageView.class);
		Button follow = PersonDetailPageView.getFollowButton(page);
		TextView fans = PersonDetailPageView.getThirdStatValueView(page);
		// Starting state: not followed, one fan.
		assertEquals("关注", follow.getText().toString());
		assertEquals("1", fans.getText().toString());

		// Each tap sends the button's action; closing the server's message reloads the page.
		for (String[] step : new String[][] { { "关注成功", "取消关注", "2" }, { "已取消关注", "关注", "1" } }) {
			// Each step is the server's message, then the button text and the fans count expected
			// after reload. Tap one: "关注成功", 取消关注 and 2. Tap two: "已取消关注", 关注 and 1.
			follow.performClick();
			Intent intent = nextIntent(screen);
			// The tap starts a message screen, which the test builds itself from the captured
			// intent so its dialog can be closed.
			AlertDialogActivity message = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
			AlertDialog dialog = waitForDialog(step[0]);
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Idling lets the close handler set the message screen's result before its code is
			// read and fed back to the page, which then reloads.
			shadowOf(getMainLooper()).idle();
			shadowOf(screen).receiveResult(intent, shadowOf(message).getResultCode(), null);
			assertTrue(step[1], waitFor(() -> step[1].equals(follow.getText().toString()) && step[2].equals(fans.getText().toString()), 10000));
			if (step[1].equals("取消关注")) {
				// The fans count opens the person's fans: the one it follows back, then the user.
				((View) fans.getParent()).performClick();
				BaseActivity list = next(screen);
				// The grid is the CListGridView's second child; the person has two fans, listed as
				// 阿杰 then the demo user.
				GridView grid = (GridView) find(list.contentLayout, CListGridView.class).getChildAt(1);
				assertTrue("fans", waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, 10000));
				assertEquals("阿杰", ((FeedItem) grid.getAdapter().getItem(0)).title);
				assertEquals("demo", ((FeedItem) grid.getAdapter().getItem(1)).title);
			}
		}
	}

	@Test
	public void goodsPageShowsTheGoodsAndBuyOpensThePayList() {
		BaseActivity screen = screen(pageIntentFromHome("商品详情"));
		CommodityDetailPageView page = find(screen.contentLayout, CommodityDetailPageView.class);
		// The goods page binds after its load, so the first check waits.
		assertTrue("goods bound", waitFor(() -> "无线蓝牙耳机".equals(CommodityDetailPageView.getNameView(page).getText().toString()), 10000));
		assertEquals("¥199.00", CommodityDetailPageView.getPriceView(page).getText().toString());
		// For this item the old price is shown while the extra text and seller block stay hidden.
		assertEquals(View.VISIBLE, CommodityDetailPageView.getOldPriceView(page).getVisibility());
		assertEquals(View.GONE, CommodityDetailPageView.getExtraView(page).getVisibility());
		assertEquals(View.GONE, CommodityDetailPageView.getSellerLayout(page).getVisibility());
		assertEquals(2, CommodityDetailPageView.getPicList(page).length);
		// The gallery holds related goods; its first is the item opened in the next test.
		assertEquals("充电宝", ((GoodsItem) CommodityDetailPageView.getGalleryView(page).getAdapter().getItem(0)).name);

		CommodityDetailPageView.getBuyButton(page).performClick();
		Intent pay = shadowOf(screen).getNextStartedActivity();
		assertEquals(PaylistActivity.class.getName(), pay.getComponent().getClassName());
		// The pay list is started directly, not as a screen intent, and carries the goods id 41 as
		// sourceId.
		assertEquals("41", ((ActionItem) pay.getSerializableExtra("ActionItem")).sourceId);

		// The picture opens the album with all the goods' pictures.
		CommodityDetailPageView.getPicView(page).performClick();
		// getNextStartedActivity takes started intents in order; the buy intent was already taken,
		// so this is the album's.
		Intent album = shadowOf(screen).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(2, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void relatedGoodsOpensItsPageWhoseSoldOutButtonDoesNothing() {
		BaseActivity screen = screen(pageIntentFromHome("商品详情"));
		CommodityDetailPageView page = find(screen.contentLayout, CommodityDetailPageView.class);
		// The related gallery is filled asynchronously, so its adapter may still be null.
		assertTrue(waitFor(() -> CommodityDetailPageView.getGalleryView(page).getAdapter() != null, 10000));
		android.widget.GridView grid = CommodityDetailPageView.getGalleryView(page);
		// A fresh row view is built from the adapter and clicked, because the grid may not have
		// laid out children.
		grid.getAdapter().getView(0, null, grid).performClick();
		BaseActivity related = next(screen);
		CommodityDetailPageView relatedPage = find(related.contentLayout, CommodityDetailPageView.class);
		assertTrue(waitFor(() -> "充电宝".equals(CommodityDetailPageView.getNameView(relatedPage).getText().toString()), 10000));

		// A disabled button is shown with its text but buys nothing.
		View buy = CommodityDetailPageView.getBuyButton(relatedPage);
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertEquals("已售罄", CommodityDetailPageView.getBuyButtonText(relatedPage).getText().toString());
		buy.performClick();
		// Idling runs any posted click work before checking that nothing was started.
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(related).getNextStartedActivity());
		// The related item has no related goods of its own, so its gallery block is hidden.
		assertEquals(View.GONE, CommodityDetailPageView.getGalleryLayout(relatedPage).getVisibility());
	}

	@Test
	public void postPageShowsCommentsSeesMoreAndSwitchesToForwards() {
		BaseActivity screen = screen(pageIntentFromHome("帖子详情"));
		WeiboDetailPageView page = find(screen.contentLayout, WeiboDetailPageView.class);
		assertEquals("小雨", WeiboDetailPageView.getNameView(page).getText().toString());
		assertEquals("周末去海边拍了几张照片", WeiboDetailPageView.getContentView(page).getText().toString());
		assertEquals(View.VISIBLE, WeiboDetailPageView.getTopImageView(page).getVisibility());
		// A post with a picture shows the image and hides the placeholder.
		assertEquals(View.GONE, WeiboDetailPageView.getTopPlaceholder(page).getVisibility());
		assertEquals("评论:5", WeiboDetailPageView.getCommentButton(page).getText().toString());
		assertEquals("转发:2", WeiboDetailPageView.getForwardButton(page).getText().toString());

		// Three comments and a "see more" row, which loads the rest from the page's list address.
		ListView list = WeiboDetailPageView.getListView(page);
		assertEquals(List.of("拍得真好", "谢谢@阿杰", "下次一起去", "查看更多"), rows(list.getAdapter()));
		list.getAdapter().getView(3, null, list).performClick();
		// The see-more row loads the two remaining comments, reaching the five the button reports,
		// and the row itself is gone.
		assertTrue("more comments", waitFor(() -> rows(list.getAdapter()).size() == 5, 10000));
		assertEquals(List.of("拍得真好", "谢谢@阿杰", "下次一起去", "光线很棒", "在东海边"), rows(list.getAdapter()));

		// Forwards: the posts that quote this one.
		WeiboDetailPageView.getForwardButton(page).performClick();
		// The switch to forwards is read after 500 ms of main looper time, without waitFor.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		// Display mode 2 lists the forwards: the two posts counted by the forward button.
		assertEquals(2, WeiboDetailPageView.getDisplayMode(page));
		assertEquals(List.of("推荐@小雨 的照片", "转发"), rows(list.getAdapter()));

		WeiboDetailPageView.getShareButton(page).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share title is built from the author's name; the description is the post text.
		assertEquals("分享小雨的内容", share.getStringExtra("Title"));
		assertEquals("周末去海边拍了几张照片", share.getStringExtra("Description"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void postPageReloadOfADeletedPostShowsTheServersMessage() {
		BaseActivity screen = screen(pageIntentFromHome("帖子详情"));
		WeiboDetailPageView page = find(screen.contentLayout, WeiboDetailPageView.class);

		// The author's name opens the author's page; coming back with result 2 reloads the post.
		WeiboDetailPageView.getNameView(page).performClick();
		Intent person = nextScreenIntent(screen);
		assertEquals("&UserID=1", ((ActionItem) person.getSerializableExtra("ActionItem")).actionParam);
		// The server's data map is shared with its request thread, so it is changed under its own
		// lock.
		synchronized (StubServer.data()) {
			((List<Object>) StubServer.data().get("Posts")).removeIf(p -> ((Number) ((Map<String, Object>) p).get("PostID")).longValue() == 1);
		}
		// Result code 2 from the person page makes the post page reload, and the post is gone by
		// then.
		shadowOf(screen).receiveResult(person, 2, null);
		AlertDialog dialog = waitForDialog();
		assertEquals("内容不存在或已删除", shadowOf(dialog).getTitle().toString());
		// The server says no retry: the dialog offers nothing to choose.
		assertEquals(0, dialog.getListView().getAdapter().getCount());
	}

	@Test
	public void goodsLoadErrorDialogRetriesOnceTheServerIsBack() throws Exception {
		Intent intent = pageIntentFromHome("商品详情");
		// The server is stopped before the screen launches, so the first load fails.
		StubServer.stop();
		BaseActivity screen = screen(intent);
		CommodityDetailPageView page = find(screen.contentLayout, CommodityDetailPageView.class);
		AlertDialog dialog = waitForDialog();
		// A failed goods load offers retry as the positive button.
		assertEquals(screen.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		// Restarted on port 18080, the port the screens' addresses use, before retry is tapped.
		StubServer.start(18080);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue("loaded again", waitFor(() -> "无线蓝牙耳机".equals(CommodityDetailPageView.getNameView(page).getText().toString()), 10000));
		// A successful retry keeps the page open.
		assertFalse(screen.isFinishing());
	}

	@Test
	public void personLoadErrorDialogCloseLeavesThePage() {
		BaseActivity screen = screen(pageIntentFromHome("个人主页"));
		PersonDetailPageView page = find(screen.contentLayout, PersonDetailPageView.class);
		// Stopping after the page is bound makes only the next-page load fail.
		StubServer.stop();
		PersonDetailPageView.getMoreButton(page).performClick();
		AlertDialog dialog = waitForDialog();
		assertEquals(screen.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// For the person page the error dialog's close button finishes the screen.
		assertTrue(screen.isFinishing());
	}

	// ---- helpers ----

	/** Launches main, taps the home row with this title and returns the page screen it asks for. */
	private static Intent pageIntentFromHome(String title) {
		// A new home screen is started for each call, so taps from earlier tests leave no history.
		main home = home();
		tapHomeRow(home, title);
		return nextScreenIntent(home);
	}

	/**
	 * Post texts of the list in order; an unset adapter yields an empty list, so a waitFor
	 * condition keeps polling instead of throwing.
	 */
	private static List<String> posts(ListView list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			texts.add(((WeiboStatus) list.getAdapter().getItem(i)).content);
		}
		return texts;
	}

	/** Comment or forward rows: each one's text, the "see more" row's label. */
	private static List<String> rows(Adapter adapter) {
		// With no adapter yet the result is empty, so waitFor callers keep polling.
		List<String> texts = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			CommentItem item = (CommentItem) adapter.getItem(i);
			// The see-more row contributes its own label, not segments.
			if (item instanceof SeeMoreItem) {
				texts.add(item.text);
				continue;
			}
			StringBuilder text = new StringBuilder();
			// Other rows join the text of all their segments, so a mention such as @阿杰 reads as
			// part of the comment.
			for (Object segment : item.segments) {
				text.append(((TextSegment) segment).text);
			}
			texts.add(text.toString());
		}
		return texts;
	}
}
