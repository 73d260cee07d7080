/*
 * Robolectric tests that drive the buyer's order screens against the local stub server and then
 * check both what the screens show and what the server stored. Each test starts from a fresh
 * server seeded by addOrders, with demo logged in through the stored login string and HTTP traffic
 * sent through the stub's port as a proxy. The tests open screens from the home through Screens,
 * tap row buttons, and poll with waitFor because the loads and sends run off the main thread. They
 * read server state back through order(tid). That state is shared with the server's threads, so
 * any changes to it are made while holding the lock on StubServer.data().
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.findText;
import static yxad.com.client2779769.Screens.next;
import static yxad.com.client2779769.Screens.nextIntent;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.state;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.texts;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.screenTexts;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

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
import yxad.com.client2779769.view.WeShopAlbumView;
import yxad.com.client2779769.view.WeShopEvaluationView;
import yxad.com.client2779769.view.WeShopLogisticView;
import yxad.com.client2779769.view.WeShopMyOrderView;
import yxad.com.client2779769.view.WeShopOrderDetailPage;
import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * Orders after buying, from the home's 我的订单 (and the personal center's order states): the
 * list, the detail, logistics, confirming receipt with an evaluation and its pictures, closing,
 * reminding and the refund application, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * startServer must run first because it starts the server and prepares the state map that
	 * addOrders writes into; the login string is stored before any test launches the home.
	 */
	@Before
	public void setUp() throws Exception {
		startServer();
		// The photo-upload host that the app names itself is reached through the JVM's proxy: the replacement.
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The same port that startServer passes to StubServer.start, so requests that go through
		// the proxy land on the stub.
		System.setProperty("http.proxyPort", "18080");
		// commit writes the preference synchronously, so the home that each test launches already
		// finds demo's login.
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
		addOrders();
	}

	@After
	public void tearDown() {
		// stopServer also resets UrlConfig.loginStr; the proxy properties are cleared as well,
		// because a test may change them.
		stopServer();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void ordersAreListedByState() {
		ListAdapter rows = rows(openHomeRow("我的订单"));
		// demo's four orders, newest first; the other user's order is not among them.
		assertEquals(4, rows.getCount());
		// Rows come newest first by CreateTime, which is "2026-12-1" plus the TID: TID 4 gives
		// 12-14 and comes first, and TID 1 gives 12-11 and comes last. So row index is 4 minus
		// TID.
		List<String> first = texts(rows.getView(0, null, null));
		assertTrue(first.toString(), first.containsAll(List.of("演示小店", "待评价", "帆布单肩包", "¥45.50", "共1件商品", "查看物流", "评价")));
		// Row 3 is TID 1, the only WaitPay order that belongs to demo.
		List<String> unpaid = texts(rows.getView(3, null, null));
		assertTrue(unpaid.toString(), unpaid.containsAll(List.of("等待买家付款", "付款", "关闭订单")));

		// The personal center's 待收货 lists the one sent order.
		BaseActivity center = openHomeRow("个人中心");
		WeShopUserInfoView info = find(center.contentLayout, WeShopUserInfoView.class);
		// The center's own order-count load ends first: its late badge update would otherwise run
		// in the next test's main looper, on this test's window.
		assertTrue("counts loaded", waitFor(() -> WeShopUserInfoView.getLoadingView(info).getVisibility() == View.GONE, 10000));
		info.findViewById(R.id.rs_user_waitreceive).performClick();
		rows = rows(next(center));
		assertEquals(1, rows.getCount());
		// The total is 59.00 × 2 + 10.00 freight = 128.00, as computed in order(...).
		assertTrue(texts(rows.getView(0, null, null)).containsAll(List.of("纯棉圆领T恤", "卖家已发货", "¥128.00", "确认收货")));

		// No order in refund: the list shows that state's hint.
		info.findViewById(R.id.rs_user_refund).performClick();
		// No seeded order has the Refund status, so this list comes back empty.
		BaseActivity refunds = next(center);
		assertEquals(0, rows(refunds).getCount());
		assertTrue(screenTexts(refunds.contentLayout).contains("您还没有退款中的订单"));
	}

	@Test
	public void confirmingReceiptFinishesTheOrder() {
		BaseActivity list = openHomeRow("我的订单");
		// Row 1 is TID 3, in WaitReceive; its btn2 is the receipt button that opens the confirm
		// dialog.
		View row = rows(list).getView(1, null, null);
		((TextView) row.findViewById(R.id.btn2)).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定确认收货?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		BaseActivity evaluation = next(list);
		WeShopEvaluationView view = find(evaluation.contentLayout, WeShopEvaluationView.class);
		// Neither text nor picture: nothing is sent.
		submit(view);
		// With both text and picture empty, only the toast appears and the screen stays open.
		assertEquals(evaluation.getString(R.string.shopprompt6), ShadowToast.getTextOfLatestToast());

		WeShopEvaluationView.getInputEdit(view).setText("质量很好，很满意");
		submit(view);
		assertTrue("sent", waitFor(evaluation::isFinishing, 10000));
		// 60235 is the result code the screen finishes with. The tests feed the same code back
		// through receiveResult to trigger the reload.
		assertEquals(60235, shadowOf(evaluation).getResultCode());
		// order(3) returns the server's live map, so this checks what the server actually stored.
		Map<String, Object> order = order(3);
		assertEquals("Finished", order.get("Status"));
		assertEquals("质量很好，很满意", ((Map<?, ?>) order.get("Evaluation")).get("Content"));

		// The list reloads with the finished order.
		shadowOf(list).receiveResult(evaluation.getIntent(), 60235, null);
		// rowTexts returns an empty list while the list reloads, so polling continues until the
		// row shows the new state.
		assertTrue("reloaded", waitFor(() -> rowTexts(list, 1).contains("交易成功"), 10000));
		assertEquals(View.GONE, rows(list).getView(1, null, null).findViewById(R.id.btn1).getVisibility());
	}

	@Test
	public void evaluationWithAPhotoFromTheOrderDetail() throws Exception {
		// The media provider must be registered before the picker screen queries it.
		addPhonePicture();
		BaseActivity list = openHomeRow("我的订单");
		// Row 0 is TID 4, in WaitReview, so its detail offers 评价.
		rows(list).getView(0, null, null).performClick();
		BaseActivity detail = next(list);
		WeShopOrderDetailPage page = find(detail.contentLayout, WeShopOrderDetailPage.class);
		List<String> texts = screenTexts(page);
		assertTrue(texts.toString(), texts.containsAll(List.of("帆布单肩包", "张三", "13800138000", "建国路88号", "00000004", "查看物流", "评价")));
		tapText(page, "评价");

		BaseActivity evaluation = next(detail);
		WeShopEvaluationView view = find(evaluation.contentLayout, WeShopEvaluationView.class);
		pickPhoto(evaluation, view);

		// The picture uploads at once, to the photo-upload host.
		assertTrue("uploaded", waitFor(() -> WeShopEvaluationView.getUploadedPics(view).size() == 1, 10000));
		assertEquals(View.VISIBLE, WeShopEvaluationView.getUploadGrid(view).getVisibility());
		Map<?, ?> stored = (Map<?, ?>) state("Pictures").get(0);
		assertEquals(1L, ((Number) stored.get("UserID")).longValue());
		// FileName matches the id 7 that FakeMedia reports for the picture.
		assertEquals("7", stored.get("FileName"));
		assertTrue(((Number) stored.get("Size")).longValue() > 0);

		// Sent without text: the picture alone, as a photo share.
		submit(view);
		assertTrue("sent", waitFor(evaluation::isFinishing, 10000));
		Map<?, ?> evaluationSent = (Map<?, ?>) order(4).get("Evaluation");
		assertEquals(evaluation.getString(R.string.sharephoto), evaluationSent.get("Content"));
		assertEquals(List.of(stored.get("PicID")), evaluationSent.get("PicIds"));

		// Back on the detail, the finished order offers no more actions.
		shadowOf(detail).receiveResult(evaluation.getIntent(), 60235, null);
		// A finished order's detail lists no actions, so the check waits for the reloaded detail
		// to show none.
		assertTrue("reloaded", waitFor(() -> WeShopOrderDetailPage.getOrderDetail(page).actions.isEmpty(), 10000));
	}

	@Test
	public void evaluationWhosePhotoFailedToUploadIsSentWithoutIt() throws Exception {
		addPhonePicture();
		BaseActivity list = openHomeRow("我的订单");
		rows(list).getView(0, null, null).performClick();
		BaseActivity detail = next(list);
		tapText(find(detail.contentLayout, WeShopOrderDetailPage.class), "评价");
		BaseActivity evaluation = next(detail);
		WeShopEvaluationView view = find(evaluation.contentLayout, WeShopEvaluationView.class);
		// The photo-upload host can't be reached.
		System.setProperty("http.proxyPort", "1");
		pickPhoto(evaluation, view);
		// The failed flag on the first photo marks that upload as failed, and no picture id is
		// kept for it.
		assertTrue("failed", waitFor(() -> WeShopEvaluationView.getPhotoAdapter(view).getPhoto(0).failed == 1, 10000));
		assertTrue(WeShopEvaluationView.getUploadedPics(view).isEmpty());

		WeShopEvaluationView.getInputEdit(view).setText("质量很好");
		submit(view);
		assertTrue("sent", waitFor(evaluation::isFinishing, 10000));
		assertEquals(List.of(), ((Map<?, ?>) order(4).get("Evaluation")).get("PicIds"));
	}

	@Test
	public void albumListWithoutASelectionOpensAnAlbumWithNonePicked() throws Exception {
		addPhonePicture();
		ActionItem item = new ActionItem();
		item.actionType = 200006;
		// The screen is built straight from an ActionItem instead of from the home.
		BaseActivity covers = Screens.screen(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
				.putExtra("ActionItem", item));
		ListView albums = find(covers.contentLayout, ListView.class);
		albums.getAdapter().getView(1, null, albums).performClick();
		WeShopAlbumView album = find(covers.contentLayout, WeShopAlbumView.class);
		// The count text shows zero selected right after opening the album.
		assertEquals("0/9", WeShopAlbumView.getCountText(album).getText().toString());
	}

	@Test
	public void refundApplicationNeedsAReason() {
		BaseActivity list = openHomeRow("我的订单");
		((TextView) rows(list).getView(2, null, null).findViewById(R.id.btn2)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The form is a WeShopArgueActivity rather than a BaseActivity, so its Intent is taken
		// directly instead of through next.
		assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(WeShopArgueActivity.class.getName(), intent.getComponent().getClassName());
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();

		// The button is found once and clicked twice: first with an empty reason, then with one.
		View submit = findText(argue.getWindow().getDecorView(), argue.getString(R.string.shop_submit));
		submit.performClick();
		assertTrue(waitFor(() -> "请填写申请说明".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// The empty submit only shows a toast; the order's status on the server is unchanged.
		assertEquals("WaitShip", order(2).get("Status"));

		WeShopArgueActivity.getMessageEdit(argue).setText("不想要了");
		submit.performClick();
		assertTrue("sent", waitFor(argue::isFinishing, 10000));
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("Refund", order(2).get("Status"));

		shadowOf(list).receiveResult(intent, 60235, null);
		assertTrue("reloaded", waitFor(() -> rowTexts(list, 2).containsAll(List.of("退款中", "投诉")), 10000));
	}

	@Test
	public void payingFromTheListNamesTheOrderAndItsSeller() {
		BaseActivity list = openHomeRow("我的订单");
		((TextView) rows(list).getView(3, null, null).findViewById(R.id.btn1)).performClick();
		Intent pay = nextIntent(list);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1L, pay.getLongExtra("TID", 0));
		// The shop's owner: the pay screen's message button writes to them.
		assertEquals(1L, pay.getLongExtra("toUID", 0));
	}

	@Test
	public void closingAnUnpaidOrderReloadsTheListInPlace() {
		BaseActivity list = openHomeRow("我的订单");
		((TextView) rows(list).getView(3, null, null).findViewById(R.id.btn2)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue("closed", waitFor(() -> rowTexts(list, 3).contains("交易关闭"), 10000));
		// The list updates its own row in place and stays open.
		assertFalse(list.isFinishing());
		assertEquals("Closed", order(1).get("Status"));
	}

	@Test
	public void remindingTheSellerOnlyForAPaidOrderNotSent() {
		BaseActivity list = openHomeRow("我的订单");
		((TextView) rows(list).getView(2, null, null).findViewById(R.id.btn1)).performClick();
		assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
		assertEquals("已提醒卖家尽快发货", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1L, ((Number) order(2).get("Reminders")).longValue());

		// Once sent, the server refuses the reminder, and the app shows nothing more.
		synchronized (StubServer.data()) {
			order(2).put("Status", "WaitReceive");
		}
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) rows(list).getView(2, null, null).findViewById(R.id.btn1)).performClick();
		// The condition is never true, so this simply waits the full second for any late response.
		waitFor(() -> false, 1000);
		// The same dialog object means no new dialog was shown.
		assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1L, ((Number) order(2).get("Reminders")).longValue());
	}

	@Test
	public void logisticsShowTheTracesNewestFirst() {
		BaseActivity list = openHomeRow("我的订单");
		((TextView) rows(list).getView(1, null, null).findViewById(R.id.btn1)).performClick();
		BaseActivity screen = next(list);
		WeShopLogisticView view = find(screen.contentLayout, WeShopLogisticView.class);
		ListView traces = find(view, ListView.class);
		assertTrue("traces", waitFor(() -> traces.getAdapter().getCount() == 3, 10000));
		List<String> newest = texts(traces.getAdapter().getView(0, null, traces));
		// The newest trace, "2026-12-14 08:10:00", is shown split into a date and a time.
		assertTrue(newest.toString(), newest.containsAll(List.of("12-14", "08:10", "快件已到达北京朝阳营业点，正在派送")));
		// The day's second trace carries no date heading of its own.
		assertEquals(View.GONE, traces.getAdapter().getView(2, null, traces).findViewById(R.id.date).getVisibility());
		assertTrue(WeShopLogisticView.getSummaryText(view).getText().length() > 0);
	}

	// ---- state ----

	/** demo's orders in each state a buyer sees (1 unpaid ... 4 received), and another user's. */
	private static void addOrders() {
		// TIDs 1–4 belong to demo (UserID 1), one in each of the states listed; TID 5 belongs to
		// UserID 2 and must not appear in demo's list.
		synchronized (StubServer.data()) {
			List<Object> orders = state("Orders");
			orders.add(order(1, 1, "WaitPay", 203, -1, "帆布单肩包", "", "45.50", 1, "0.00", null));
			orders.add(order(2, 1, "WaitShip", 202, 2021, "商务长袖衬衫", "颜色:蓝色", "129.00", 1, "0.00", null));
			orders.add(order(3, 1, "WaitReceive", 201, 2011, "纯棉圆领T恤", "颜色:白色 尺码:M", "59.00", 2, "10.00",
					List.of(trace("2026-12-14 08:10:00", "快件已到达北京朝阳营业点，正在派送"),
							trace("2026-12-13 21:40:00", "快件已从杭州转运中心发出"),
							trace("2026-12-13 10:05:00", "卖家已发货，快递员已揽件"))));
			orders.add(order(4, 1, "WaitReview", 203, -1, "帆布单肩包", "", "45.50", 1, "0.00",
					List.of(trace("2026-12-03 14:00:00", "已签收，签收人：张三"))));
			orders.add(order(5, 2, "WaitPay", 203, -1, "帆布单肩包", "", "45.50", 1, "0.00", null));
		}
	}

	/** An order as BuyRoutes makes it; traces are the seller's sending of it. */
	private static Map<String, Object> order(long tid, long userId, String status, long itemId, long skuId, String title,
			String sku, String price, long num, String freight, List<Object> traces) {
		// Stored as a double: for TID 3, 59.00 × 2 + 10.00 = 128.0. Price and Freight stay as
		// strings.
		double total = Double.parseDouble(price) * num + Double.parseDouble(freight);
		Map<String, Object> order = StubServer.map("TID", tid, "UserID", userId, "ShopID", 1L,
				"Items", new ArrayList<Object>(List.of(StubServer.map("ItemID", itemId, "SkuID", skuId, "Title", title,
						"SkuFullName", sku, "Price", price, "Num", num))),
				"GoodsTotal", price, "Freight", freight, "Total", total, "ReceiverID", 1L, "Comment", "", "Deliver", "",
				"Status", status, "CreateTime", "2026-12-1" + tid + " 10:00:00");
		// Orders without traces (TIDs 1, 2 and 5) get no Logistic entry at all.
		if (traces != null) {
			order.put("Logistic", StubServer.map("Company", "顺丰速运", "Number", "SF100000000" + tid, "Traces", traces));
		}
		return order;
	}

	private static Map<String, Object> trace(String time, String content) {
		return StubServer.map("Time", time, "Content", content);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> order(long tid) {
		synchronized (StubServer.data()) {
			for (Object o : state("Orders")) {
				// Compared through Number, since the server's maps may hold any numeric type.
				if (((Number) ((Map<String, Object>) o).get("TID")).longValue() == tid) {
					// This is the live map inside the server's state; callers that change it must
					// hold the lock on StubServer.data().
					return (Map<String, Object>) o;
				}
			}
		}
		// Reached only when no stored order has this TID.
		throw new AssertionError("no order " + tid);
	}

	/** The phone's media store: one picture, id 7, in the album 相机, stored at path. */
	public static final class FakeMedia extends ContentProvider {
		/**
		 * Set by addPhonePicture before the provider is registered; query reads it on every call.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// An empty cursor is returned for any other URI, or when a selection argument names an
			// id other than 7; a call without arguments still gets the row.
			if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || (args != null && !args[0].equals("7"))) {
				return cursor;
			}
			Object[] row = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				// Each requested column is filled by name: _ID gives 7, DATA gives the file path,
				// and any other column gives "相机".
				row[i] = projection[i].equals(MediaStore.Images.Media._ID) ? (Object) 7
						: projection[i].equals(MediaStore.Images.Media.DATA) ? path : "相机";
			}
			cursor.addRow(row);
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	// ---- screens ----

	/** The order rows of the list screen. */
	private static ListAdapter rows(BaseActivity list) {
		WeShopMyOrderView view = find(list.contentLayout, WeShopMyOrderView.class);
		ListAdapter adapter = WeShopMyOrderView.getOrderAdapter(view);
		// Before the list's first load the adapter is null; an empty adapter makes getCount return
		// 0 instead of failing.
		return adapter != null ? adapter : new android.widget.ArrayAdapter<Object>(list, 0);
	}

	/** The texts of a row; none while the list is (re)loading. */
	private static List<String> rowTexts(BaseActivity list, int row) {
		ListAdapter rows = rows(list);
		// Returns nothing for a row that isn't there yet, so pollers keep waiting instead of
		// throwing.
		return rows.getCount() > row ? texts(rows.getView(row, null, null)) : List.of();
	}

	/** A picture on the phone, in its media store. */
	private static void addPhonePicture() throws Exception {
		File picture = File.createTempFile("photo", ".png");
		// A real 40×30 PNG, so that the app's decoding and the upload have bytes to work with.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
		FakeMedia.path = picture.getAbsolutePath();
		// Registered under the authority "media", so the app's MediaStore queries reach FakeMedia.
		Robolectric.setupContentProvider(FakeMedia.class, "media");
	}

	/** The evaluation's picture picker: the camera tile, then the phone's picture, picked and done. */
	private static void pickPhoto(BaseActivity evaluation, WeShopEvaluationView view) {
		WeShopEvaluationView.getSinglePicView(view).performClick();
		BaseActivity picker = next(evaluation);
		WeShopAlbumView album = find(picker.contentLayout, WeShopAlbumView.class);
		GridView grid = find(album, GridView.class);
		// Position 0 is the camera tile, so position 1 is the phone's one picture.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgItem).performClick();
		assertEquals("1/9", WeShopAlbumView.getCountText(album).getText().toString());
		tapText(album, picker.getString(R.string.shop_album_done));
		// 50000 is the code the picker finishes with; its result Intent is handed to the
		// evaluation screen, which was built separately.
		assertEquals(50000, shadowOf(picker).getResultCode());
		shadowOf(evaluation).receiveResult(picker.getIntent(), 50000, shadowOf(picker).getResultIntent());
	}

	private static void submit(WeShopEvaluationView view) {
		tapText(view, view.getContext().getString(R.string.shop_submit));
	}

	private static void tapText(View root, String text) {
		findText(root, text).performClick();
		// Runs the work the click posted to the main looper before the caller checks anything.
		shadowOf(getMainLooper()).idle();
	}
}
