/*
 * Robolectric tests for the comment lists and the private-message screens opened from the home's
 * rows, run against the stub server, which starts as the demo user before each test and stops
 * after. Each test taps real views, polls with waitFor until the background reply lands, then
 * checks both what the view holds and what StubServer.data() stored. The helpers read a view's
 * state through its static getters rather than its drawn children. They build single rows by
 * asking the adapter for a fresh view, and look up stored comments by ID in the stub's shared
 * data.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.last;
import static yxad.com.client2779769.Screens.next;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.startServerAsDemo;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ChatMessage;
import unnamed.Comment;
import unnamed.MessageItem;
import unnamed.UrlConfig;
import yxad.com.client2779769.component.LayoutImageView;
import yxad.com.client2779769.view.WeShopCommentListView;
import yxad.com.client2779769.view.WeShopMessageHistroyListView;
import yxad.com.client2779769.view.WeShopMessageLastListView;

/** Comments (220 goods, 222 shop) and private messages (241 list, 240 conversation) from main's home. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from the stub's seeded data, and the counts asserted below rely on that
		// seed: four stored comments and four stored messages.
		startServerAsDemo();
	}

	@After
	public void tearDown() {
		// Stopping here frees the server for the next test's start.
		stopServer();
	}

	// ---- comments ----

	@Test
	public void commentPostedThenListed() {
		// openHomeRow opens the screen behind the named home row, and commentList takes the
		// comment view out of its content layout.
		WeShopCommentListView view = commentList(openHomeRow("商品评论"));
		assertEquals(List.of("质量很好，物流很快", "欢迎选购，有问题请留言"), contents(view));

		WeShopCommentListView.getCommentInput(view).setText("很喜欢，还会再买");
		view.findViewById(R.id.rs_comment_send).performClick();
		// The send is asynchronous and the list only grows once the server answers, so the test
		// polls for up to ten seconds rather than asserting at once.
		assertTrue("shown on top", waitFor(() -> contents(view).size() == 3, 10000));
		// The sent comment lands at index 0, ahead of the two loaded ones, and the input is
		// emptied.
		assertEquals("很喜欢，还会再买", contents(view).get(0));
		assertEquals("", WeShopCommentListView.getCommentInput(view).getText().toString());
		// last reads the newest stored comment, so these three values are the item, shop and user
		// ids that the post carried.
		Map<String, Object> stored = last("Comments");
		assertEquals(101L, stored.get("ItemID"));
		assertEquals(11L, stored.get("ShopID"));
		assertEquals(1L, stored.get("UserID"));

		// Pulled down, the list is the server's page 1 again, the new comment first and the user's to delete.
		Object shown = WeShopCommentListView.getCommentAdapter(view);
		// onRefresh is the pull-down handler, and its page-1 load finishes off the main thread.
		view.onRefresh();
		// Page 1 comes with a new adapter.
		assertTrue("reloaded", waitFor(() -> WeShopCommentListView.getCommentAdapter(view) != shown, 10000));
		assertEquals(List.of("很喜欢，还会再买", "质量很好，物流很快", "欢迎选购，有问题请留言"), contents(view));
		// Only the demo user's own comment, now at row 0, shows a delete button, while the seeded
		// comment at row 1 keeps it hidden.
		assertEquals(View.VISIBLE, row(view, 0).findViewById(R.id.btnDelete).getVisibility());
		assertEquals(View.GONE, row(view, 1).findViewById(R.id.btnDelete).getVisibility());
	}

	@Test
	public void replyKeepsItsIdsOnlyWhileTheInputNamesTheWriter() {
		WeShopCommentListView view = commentList(openHomeRow("商品评论"));
		// The reply button of the seller's comment (row 1) puts "@name:" in the input.
		row(view, 1).findViewById(R.id.menu).performClick();
		// The menu button of the seller's row fills the input with the writer's name, in the
		// @name: form.
		assertEquals("@小店店主:", WeShopCommentListView.getCommentInput(view).getText().toString());
		WeShopCommentListView.getCommentInput(view).append("明天能发货吗");
		view.findViewById(R.id.rs_comment_send).performClick();
		assertTrue(waitFor(() -> contents(view).size() == 3, 10000));
		// ReplyID 1 and ReplyUserID 8 belong to the seller's comment and are sent because the text
		// still starts with its name.
		assertEquals(1L, last("Comments").get("ReplyID"));
		assertEquals(8L, last("Comments").get("ReplyUserID"));

		// Without the name in the input the comment is a plain one.
		row(view, 2).findViewById(R.id.menu).performClick();
		// After the first reply is inserted, the seller's comment has moved to row 2. Its reply
		// button is tapped again, but setText then replaces the name, so both reply fields go out
		// as 0.
		WeShopCommentListView.getCommentInput(view).setText("好评");
		view.findViewById(R.id.rs_comment_send).performClick();
		assertTrue(waitFor(() -> contents(view).size() == 4, 10000));
		assertEquals(0L, last("Comments").get("ReplyID"));
		assertEquals(0L, last("Comments").get("ReplyUserID"));
	}

	@Test
	public void emptyCommentIsNotSent() {
		WeShopCommentListView view = commentList(openHomeRow("商品评论"));
		// A text of only spaces counts as empty, and the send is refused locally with a toast.
		WeShopCommentListView.getCommentInput(view).setText("   ");
		view.findViewById(R.id.rs_comment_send).performClick();
		assertEquals(view.getContext().getString(R.string.rs_comment_empty), ShadowToast.getTextOfLatestToast());
		// Four is the seeded count across both lists, so nothing reached the server.
		assertEquals(4, comments().size());
	}

	@Test
	public void approvalCountsOncePerUser() {
		// The shop's list holds two comments. Row 1 is stored with ID 3 and starts with one
		// approval, from user 8.
		WeShopCommentListView view = commentList(openHomeRow("店铺留言"));
		assertEquals(List.of("发货速度快", "店铺服务很好"), contents(view));
		View row = row(view, 1);
		// The shop's comments show the approvals instead of the reply button.
		assertEquals(View.GONE, row.findViewById(R.id.menu).getVisibility());
		TextView count = (TextView) row.findViewById(R.id.approvalCount);
		assertEquals("赞 1", count.getText().toString());

		// The first tap is accepted: the text becomes 赞 2 and user 1 is appended to ApprovedBy
		// after user 8.
		row.findViewById(R.id.approval).performClick();
		assertTrue("approved", waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals("赞 2", count.getText().toString());
		assertEquals(List.of(8L, 1L), comment(3).get("ApprovedBy"));

		// A second tap by the same user is refused by the server, and both the shown count and the
		// stored list stay at two.
		row.findViewById(R.id.approval).performClick();
		assertTrue("refused", waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals("赞 2", count.getText().toString());
		assertEquals(2, ((List<?>) comment(3).get("ApprovedBy")).size());

		// Without a network the tap sends nothing and leaves no dialog blocking the screen.
		shadowOf((ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With the active network cleared, the tap stops before sending, and the progress dialog
		// must not be left showing.
		row.findViewById(R.id.approval).performClick();
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
	}

	@Test
	public void ownCommentIsDeleted() {
		WeShopCommentListView view = commentList(openHomeRow("店铺留言"));
		// Row 1 is another user's comment and shows no delete button.
		assertEquals(View.GONE, row(view, 1).findViewById(R.id.btnDelete).getVisibility());
		// The ListView's child 1 is the row of the first comment, the user's own. It is the one
		// that disappears, since only the second text is left.
		listed(view).getChildAt(1).findViewById(R.id.btnDelete).performClick();
		assertTrue("removed after the fade", waitFor(() -> {
			// The row fades out before leaving the list, so each poll advances the main looper by
			// 100 ms to let the animation's callbacks run.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			return contents(view).size() == 1;
		}, 10000));
		assertEquals(List.of("店铺服务很好"), contents(view));
		// The stored comment with ID 4 is gone from the stub's data as well.
		assertNull(comment(4));
	}

	@Test
	public void ownCommentsFilter() {
		WeShopCommentListView view = commentList(openHomeRow("店铺留言"));
		// The filter bar switches the list to the user's own comments, which leaves one in the
		// shop's list.
		view.findViewById(R.id.rs_comment_filter_bar).performClick();
		assertTrue("own only", waitFor(() -> contents(view).equals(List.of("发货速度快")), 10000));

		// The goods have none of the user's comments: the list stays and says so.
		WeShopCommentListView goods = commentList(openHomeRow("商品评论"));
		// The goods hold none of the demo user's comments. The empty answer shows a toast and
		// keeps both comments listed rather than emptying the view.
		goods.findViewById(R.id.rs_comment_filter_bar).performClick();
		String none = goods.getContext().getString(R.string.shoperror7);
		assertTrue("none", waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertEquals(2, contents(goods).size());
	}

	@Test
	public void ownCommentsFilterRefusedByTheServerKeepsTheWholeList() {
		WeShopCommentListView view = commentList(openHomeRow("店铺留言"));
		// Clearing the saved login makes the server refuse the filter request.
		UrlConfig.loginStr = "";
		view.findViewById(R.id.rs_comment_filter_bar).performClick();
		// The refusal shows a login dialog. Afterwards the progress dialog is down and the
		// self-only flag stays off, so the whole list is kept.
		waitForDialog("请先登录");
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
		assertFalse(WeShopCommentListView.isSelfOnly(view));
		assertEquals(2, contents(view).size());
	}

	@Test
	public void commentPictureOpensInTheImageDialog() {
		WeShopCommentListView view = commentList(openHomeRow("商品评论"));
		// Only comments that have pictures show the image view: row 0 has one picture and row 1
		// has none.
		assertEquals(View.GONE, row(view, 1).findViewById(R.id.image_view).getVisibility());
		LayoutImageView images = (LayoutImageView) row(view, 0).findViewById(R.id.image_view);
		assertEquals(View.VISIBLE, images.getVisibility());
		assertEquals(1, images.getChildCount());
		images.getChildAt(0).performClick();
		// Robolectric records the started intent instead of launching it, and its SourceID extra
		// names the tapped picture.
		Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("6", intent.getStringExtra("SourceID"));
	}

	// ---- messages ----

	@Test
	public void messageSentThenSeenInTheHistory() {
		// The conversation list holds one row per contact, and row 1's badge counts one unread
		// message.
		BaseActivity listScreen = openHomeRow("我的消息");
		WeShopMessageLastListView list = find(listScreen.contentLayout, WeShopMessageLastListView.class);
		assertEquals(List.of("买家小王", "小店店主"), contacts(list));
		assertEquals("1", ((TextView) lastRow(list, 1).findViewById(R.id.msgCount)).getText().toString());

		// A row opens the conversation, oldest message first.
		lastRow(list, 1).performClick();
		// next builds the screen that the last tap started, because Robolectric only records the
		// intent.
		BaseActivity chatScreen = next(listScreen);
		WeShopMessageHistroyListView chat = find(chatScreen.contentLayout, WeShopMessageHistroyListView.class);
		assertEquals(List.of("您好，欢迎光临本店", "请问这件商品还有货吗？", "有货的，今天下单明天发货"), texts(chat));

		// The input bar's text is sent on tap. The new message is appended last and the bar is
		// emptied.
		WeShopMessageHistroyListView.getInputBar(chat).setMessage("好的，谢谢");
		chat.findViewById(R.id.rs_chat_send).performClick();
		assertTrue("appended", waitFor(() -> texts(chat).size() == 4, 10000));
		assertEquals("好的，谢谢", texts(chat).get(3));
		assertEquals("", WeShopMessageHistroyListView.getInputBar(chat).getMessage());
		// ToUID 8 is the contact of this conversation, the same user id as the seller in the reply
		// test.
		assertEquals(8L, last("Messages").get("ToUID"));

		// Back from the conversation: the list loads again, the sent message is its latest, all read.
		chatScreen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key finishes the chat screen with this result code. Robolectric does not
		// deliver results, so receiveResult hands it to the list screen, and that starts the
		// reload checked next.
		assertEquals(60235, shadowOf(chatScreen).getResultCode());
		shadowOf(listScreen).receiveResult(new Intent(listScreen, BaseActivity.class), 60235, null);
		// After the reload, the contact with the newest message moves to row 0 and its unread
		// badge is hidden.
		assertTrue("reloaded", waitFor(() -> contacts(list).equals(List.of("小店店主", "买家小王")), 10000));
		assertEquals("好的，谢谢", ((TextView) lastRow(list, 0).findViewById(R.id.lblMessage)).getText().toString());
		assertEquals(View.INVISIBLE, lastRow(list, 0).findViewById(R.id.msgCount).getVisibility());

		// Opened again, the conversation holds it.
		lastRow(list, 0).performClick();
		// Reopening the conversation from the reloaded row shows the sent text as its fourth
		// message, so it was stored and not only drawn.
		assertEquals("好的，谢谢", texts(find(next(listScreen).contentLayout, WeShopMessageHistroyListView.class)).get(3));
	}

	@Test
	public void emptyMessageIsNotSent() {
		BaseActivity listScreen = openHomeRow("我的消息");
		lastRow(find(listScreen.contentLayout, WeShopMessageLastListView.class), 1).performClick();
		WeShopMessageHistroyListView chat = find(next(listScreen).contentLayout, WeShopMessageHistroyListView.class);
		// A message of only spaces is dropped before any request is made.
		WeShopMessageHistroyListView.getInputBar(chat).setMessage("  ");
		chat.findViewById(R.id.rs_chat_send).performClick();
		// A condition that never holds turns waitFor into a plain 300 ms pause, giving a stray
		// send time to show up before the counts are read.
		waitFor(() -> false, 300);
		assertEquals(3, texts(chat).size());
		// Four is the seeded message count.
		assertEquals(4, ((List<?>) StubServer.data().get("Messages")).size());
	}

	@Test
	public void goodsOfAMessageOpenInThePanel() {
		BaseActivity listScreen = openHomeRow("我的消息");
		lastRow(find(listScreen.contentLayout, WeShopMessageLastListView.class), 1).performClick();
		BaseActivity chatScreen = next(listScreen);
		WeShopMessageHistroyListView chat = find(chatScreen.contentLayout, WeShopMessageHistroyListView.class);
		// The chat screen's title names the contact.
		assertEquals("小店店主", ((TextView) chatScreen.findViewById(R.id.title)).getText().toString());
		ListView rows = (ListView) chat.findViewById(R.id.rs_chat_list);
		// Row 0 has no goods attached. Tapping row 1's attachment opens the product panel with
		// that goods' name.
		assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.chatAttach).getVisibility());
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.chatAttach).performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.rs_chat_product_panel).getVisibility());
		assertEquals("收藏商品A", ((TextView) chat.findViewById(R.id.rs_chat_product_name)).getText().toString());
	}

	@Test
	public void olderMessagesLoadFromTheTopRow() {
		// The additions are made while holding the data map's monitor, as are the other edits of
		// the stub's data in these tests.
		synchronized (StubServer.data()) {
			@SuppressWarnings("unchecked")
			List<Object> messages = (List<Object>) StubServer.data().get("Messages");
			// Ten messages with IDs 11 to 20 come from user 9, contact 买家小王, to the demo user.
			// Together with the seeded one, that conversation holds eleven.
			for (int i = 1; i <= 10; i++) {
				messages.add(StubServer.map("ID", 10L + i, "FromUID", 9L, "FromName", "买家小王", "ToUID", 1L, "ToName", "demo",
						"Content", "消息" + i, "Time", "2026-12-03 10:" + (10 + i) + ":00", "Read", false, "ProductID", 0L));
			}
		}
		BaseActivity listScreen = openHomeRow("我的消息");
		// That contact now has the newest message, so it sits at row 0.
		lastRow(find(listScreen.contentLayout, WeShopMessageLastListView.class), 0).performClick();
		WeShopMessageHistroyListView chat = find(next(listScreen).contentLayout, WeShopMessageHistroyListView.class);
		// Ten of eleven: the top row loads the older one.
		assertEquals(10, texts(chat).size());
		// The first adapter entry has id 0, which makes it the load-more row rather than a
		// message.
		assertEquals(0L, WeShopMessageHistroyListView.getMessages(chat).get(0).id);
		ListView rows = (ListView) chat.findViewById(R.id.rs_chat_list);
		// Tapping the top row fetches the older page and puts it before the ten. That gives
		// eleven, with the seeded message first and 消息10 last.
		rows.getAdapter().getView(0, null, rows).performClick();
		assertTrue("older page", waitFor(() -> texts(chat).size() == 11, 10000));
		assertEquals("你好，想问下发货时间", texts(chat).get(0));
		assertEquals("消息10", texts(chat).get(10));
	}

	// ---- helpers ----

	private static WeShopCommentListView commentList(BaseActivity screen) {
		return find(screen.contentLayout, WeShopCommentListView.class);
	}

	private static ListView listed(WeShopCommentListView view) {
		return (ListView) view.findViewById(R.id.rs_comment_list);
	}

	/**
	 * Reads the view's comment list directly, so the order is the data's and does not depend on
	 * which rows are drawn.
	 */
	private static List<String> contents(WeShopCommentListView view) {
		List<String> texts = new ArrayList<String>();
		for (Comment c : WeShopCommentListView.getComments(view)) {
			texts.add(c.content);
		}
		return texts;
	}

	private static View row(WeShopCommentListView view, int position) {
		// Asks the adapter for a new row without a view to reuse, so a row can be checked whether
		// or not it is on screen.
		return WeShopCommentListView.getCommentAdapter(view).getView(position, null, listed(view));
	}

	private static List<String> contacts(WeShopMessageLastListView view) {
		List<String> names = new ArrayList<String>();
		// The items come back untyped and are cast to MessageItem.
		for (Object o : WeShopMessageLastListView.getItems(view)) {
			names.add(((MessageItem) o).contactName);
		}
		return names;
	}

	private static View lastRow(WeShopMessageLastListView view, int position) {
		ListView list = WeShopMessageLastListView.getListView(view);
		// Builds the row from the list's own adapter, the same way row does for comments.
		return list.getAdapter().getView(position, null, list);
	}

	/** The texts of the conversation's messages as the list shows them, without the load-more row. */
	private static List<String> texts(WeShopMessageHistroyListView view) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = ((ListView) view.findViewById(R.id.rs_chat_list)).getAdapter();
		// A null adapter, before the first load, yields an empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			ChatMessage m = (ChatMessage) adapter.getItem(i);
			if (m.id != 0) {
				texts.add(m.content);
			}
		}
		return texts;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> comments() {
		// The cast is unchecked because the stub keeps its data as plain maps and lists.
		return (List<Object>) StubServer.data().get("Comments");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> comment(long id) {
		for (Object o : comments()) {
			// Reading the ID through Number compares it as a long, whatever boxed type holds it.
			// The method returns null when no comment has that id, as after a delete.
			if (((Number) ((Map<String, Object>) o).get("ID")).longValue() == id) {
				return (Map<String, Object>) o;
			}
		}
		return null;
	}
}
