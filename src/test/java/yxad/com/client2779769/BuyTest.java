/*
 * Exercises the cart and the checkout screens with Robolectric against the stub server, logged in
 * as the demo through the login preferences. Screens are opened through the Screens helpers. The
 * app's custom views are found inside each screen's content layout, and their dialogs are reached
 * through static getters on those views. Totals are checked both as text on screen and as numbers
 * in the server's Cart and Orders data, which cartLine and orderCount read. openCart and openNext
 * are package-visible because AddressTest also opens the order screen with them.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.find;
import static yxad.com.client2779769.Screens.findOrNull;
import static yxad.com.client2779769.Screens.last;
import static yxad.com.client2779769.Screens.next;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.texts;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.screenTexts;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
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
import unnamed.ActionItem;
import yxad.com.client2779769.component.MyRange;
import yxad.com.client2779769.view.WeShopCartView;
import yxad.com.client2779769.view.WeShopDetailPageView;
import yxad.com.client2779769.view.WeShopOrderCartView;
import yxad.com.client2779769.view.WeShopOrderSubmitView;

/**
 * Buying from the home's 购物车 (data.json's cart of "demo": 2 × 纯棉圆领T恤 白色/M at 59.00 with
 * freight 10.00, 1 × 帆布单肩包 at 45.50 without): the cart, the order of cart goods, the buy-now
 * order, paying and the finish screen, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

	@Before
	public void setUp() throws Exception {
		startServer();
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void cartEditAndDeleteKeepTheTotal() {
		BaseActivity cart = openCart();
		ListView list = (ListView) cart.findViewById(R.id.lvGoods);
		// The adapter has three rows, and row 1 is the shirt, so the bag is row 2.
		assertEquals(3, list.getAdapter().getCount());
		List<String> texts = texts(list.getAdapter().getView(1, null, list));
		assertTrue(texts.toString(), texts.contains("纯棉圆领T恤") && texts.contains("颜色:白色 尺码:M") && texts.contains("¥59.00"));
		TextView total = (TextView) cart.findViewById(R.id.txtTotal);
		// Nothing is selected yet, so the total is 0.00.
		assertEquals("0.00", total.getText().toString());

		cart.findViewById(R.id.chkAll).performClick();
		// With every line selected: 2 × 59.00 + 45.50 = 163.50. The freight is not part of the
		// cart total.
		assertEquals("163.50", total.getText().toString());

		// The bag from 1 to 3 (its stock): 2 × 59.00 + 3 × 45.50.
		editNum(cart, list, 2, 2);
		assertTrue("edited", waitFor(() -> "254.50".equals(total.getText().toString()), 10000));
		assertEquals(3L, cartLine(2).get("Num"));

		// Deleting the shirt takes its 118.00 off.
		list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(cart.getString(R.string.warnstring14), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue("deleted", waitFor(() -> {
			// Each poll advances the main looper by 400 ms so that the delayed removal of the row
			// can run.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
			return list.getAdapter().getCount() == 2;
		}, 10000));
		// 254.50 − 118.00 for the two shirts gives 136.50.
		assertEquals("136.50", total.getText().toString());
		assertNull(cartLine(1));
		// The count matches the three bags left.
		assertEquals(3, MyApplication.cartCount);
	}

	@Test
	public void quantityAboveTheStockIsRefusedBeforeAsking() {
		BaseActivity cart = openCart();
		ListView list = (ListView) cart.findViewById(R.id.lvGoods);
		// The bag's stock is 3: a typed 4 is warned about and not sent.
		WeShopCartView view = find(cart.contentLayout, WeShopCartView.class);
		openNumDialog(view, list, 2);
		((EditText) ((ViewGroup) WeShopCartView.getNumDialog(view).findViewById(R.id.range)).getChildAt(1)).setText("4");
		WeShopCartView.getNumDialog(view).findViewById(R.id.ensure).performClick();
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
		shadowOf(getMainLooper()).idle();
		// The refused quantity never reaches the server, so the bag stays at 1.
		assertEquals(1L, cartLine(2).get("Num"));
	}

	@Test
	public void quantityDialogCancelledOnOneRowCountsFromTheNextRowsQuantity() {
		BaseActivity cart = openCart();
		ListView list = (ListView) cart.findViewById(R.id.lvGoods);
		WeShopCartView view = find(cart.contentLayout, WeShopCartView.class);
		// The shirt's two, then a tap outside; the bag's dialog is the same one, shown again.
		openNumDialog(view, list, 1);
		WeShopCartView.getNumDialog(view).cancel();
		openNumDialog(view, list, 2);
		ViewGroup range = (MyRange) WeShopCartView.getNumDialog(view).findViewById(R.id.range);
		// The shared dialog shows the bag's own 1, not the shirt's 2 from the cancelled opening.
		assertEquals("1", ((EditText) range.getChildAt(1)).getText().toString());
		range.getChildAt(2).performClick();
		WeShopCartView.getNumDialog(view).findViewById(R.id.ensure).performClick();
		assertTrue("edited", waitFor(() -> Long.valueOf(2).equals(cartLine(2).get("Num")), 10000));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void cartOrderIsSubmittedWithShippingAndMessage() {
		BaseActivity cart = openCart();
		cart.findViewById(R.id.chkAll).performClick();
		BaseActivity order = openNext(cart, R.id.btnSettle);
		assertTrue(screenTexts(order.contentLayout).contains("收货人 张三  13800138000"));
		TextView total = (TextView) order.findViewById(R.id.txtTotal);
		// The goods 163.50 and the shop's freight 10.00 to the default address.
		assertTrue("shipping", waitFor(() -> total.getText().toString().endsWith("173.50"), 10000));

		ListView list = (ListView) order.findViewById(R.id.lvGoods);
		// Row 0 is the shop's header and holds the message field; row 1 is the goods with their
		// shipping.
		View header = list.getAdapter().getView(0, null, list);
		assertTrue(texts(header).contains("演示小店"));
		((EditText) header.findViewById(R.id.txtMessage)).setText("请尽快发货");
		View goods = list.getAdapter().getView(1, null, list);
		assertTrue(texts(goods).toString(), texts(goods).contains("快递 ¥10.00"));

		order.findViewById(R.id.btnSettle).performClick();
		assertTrue("pay screen", waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 10000));
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The order screen also sets result 10009 for its opener.
		assertEquals(10009, shadowOf(order).getResultCode());

		Map<String, Object> made = last("Orders");
		// The cart order passes its TID as the string extra "TIDs".
		assertEquals(String.valueOf(made.get("TID")), pay.getStringExtra("TIDs"));
		assertEquals("请尽快发货", made.get("Comment"));
		assertEquals(173.5, ((Number) made.get("Total")).doubleValue(), 0.001);
		// The submitted lines are removed from the server's cart.
		assertEquals(0, ((List<Object>) StubServer.data().get("Cart")).size());
	}

	@Test
	public void orderWithoutAddressAsksForOne() {
		// Without any saved address, the order screen shows its empty hint instead of a receiver.
		StubServer.data().remove("Receivers");
		int orders = orderCount();
		BaseActivity cart = openCart();
		cart.findViewById(R.id.chkAll).performClick();
		BaseActivity order = openNext(cart, R.id.btnSettle);
		assertEquals(View.VISIBLE, order.findViewById(R.id.emptyHint).getVisibility());
		assertEquals(View.GONE, order.findViewById(R.id.receivername).getVisibility());

		order.findViewById(R.id.btnSettle).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请填写收货地址！", shadowOf(dialog).getMessage().toString());
		shadowOf(getMainLooper()).idle();
		// No pay screen is opened, and the order count stays the same.
		assertNull(shadowOf(order).peekNextStartedActivity());
		assertEquals(orders, orderCount());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void submitRefusedByTheServerShowsItsMessage() {
		BaseActivity cart = openCart();
		cart.findViewById(R.id.chkAll).performClick();
		BaseActivity order = openNext(cart, R.id.btnSettle);
		int orders = orderCount();
		// The bag sells out while the order is being confirmed.
		synchronized (StubServer.data()) {
			// ItemID 203 is the bag that the expected message names, and its Storage is set to 0.
			for (Object o : (List<Object>) ((Map<String, Object>) StubServer.data().get("Shop")).get("Items")) {
				if (((Number) ((Map<String, Object>) o).get("ItemID")).longValue() == 203) {
					((Map<String, Object>) o).put("Storage", 0L);
				}
			}
		}
		order.findViewById(R.id.btnSettle).performClick();
		assertTrue("message", waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "帆布单肩包 库存不足".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));
		assertNull(shadowOf(order).peekNextStartedActivity());
		assertEquals(orders, orderCount());
		// A refused submit leaves both cart lines in place.
		assertEquals(2, ((List<Object>) StubServer.data().get("Cart")).size());
	}

	@Test
	public void buyNowOrderWithCountAndDelivery() {
		// The goods page's 立即购买: the first tap opens the sku panel (白色/M, one piece), the second buys.
		BaseActivity item = ShopTest.openItem(openHomeRow("微店"), "纯棉圆领T恤");
		WeShopDetailPageView page = find(item.contentLayout, WeShopDetailPageView.class);
		page.findViewById(R.id.btnBuyNow).performClick();
		// The first tap locks the page while the sku panel loads; the second tap waits for the
		// lock to clear.
		waitFor(() -> !WeShopDetailPageView.isLocked(page), 5000);
		page.findViewById(R.id.btnBuyNow).performClick();
		BaseActivity order = next(item);
		WeShopOrderSubmitView view = find(order.contentLayout, WeShopOrderSubmitView.class);
		TextView total = (TextView) view.findViewById(R.id.txtTotal);
		// 59.00 and its freight 10.00.
		assertEquals("¥69.00", total.getText().toString());
		assertEquals("张三", ((TextView) view.findViewById(R.id.receivername)).getText().toString());

		// Two of them: the fees are asked for again; 118.00 reaches the goods' 满100减10.
		view.findViewById(R.id.num).performClick();
		ViewGroup range = (MyRange) WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.range);
		// One press of "+" raises the count from one to two, and the fees are fetched again, so
		// the total is polled.
		range.getChildAt(2).performClick();
		WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.ensure).performClick();
		assertTrue("count", waitFor(() -> "¥118.00".equals(total.getText().toString()), 10000));
		assertEquals("2", ((TextView) view.findViewById(R.id.num)).getText().toString());

		TextView deliver = (TextView) view.findViewById(R.id.shippingType);
		assertEquals("不限送货时间", deliver.getText().toString());
		deliver.performClick();
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		// The second choice shows as 工作日送货 and is saved as "workday".
		shadowOf(choices).clickOnItem(1);
		assertEquals("工作日送货", deliver.getText().toString());
		((EditText) view.findViewById(R.id.txtComment)).setText("送到前台");

		view.findViewById(R.id.btnSettle).performClick();
		assertTrue("pay screen", waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 10000));
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		Map<String, Object> made = last("Orders");
		// Buy-now passes the TID as the long extra "TID", unlike the cart order's "TIDs" string.
		assertEquals(((Number) made.get("TID")).longValue(), pay.getLongExtra("TID", 0));
		assertEquals("workday", made.get("Deliver"));
		assertEquals("送到前台", made.get("Comment"));
		assertEquals(118.0, ((Number) made.get("Total")).doubleValue(), 0.001);
	}

	@Test
	public void payingLeavesTheOrderUnpaid() {
		BaseActivity cart = openCart();
		cart.findViewById(R.id.chkAll).performClick();
		BaseActivity order = openNext(cart, R.id.btnSettle);
		assertTrue(waitFor(() -> ((TextView) order.findViewById(R.id.txtTotal)).getText().toString().endsWith("173.50"), 10000));
		order.findViewById(R.id.btnSettle).performClick();
		assertTrue("pay screen", waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 10000));
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();

		// The card: the server hands out a trade number, the card plug-in is missing here.
		ListView methods = (ListView) pay.findViewById(R.id.listview);
		// There are two pay methods, and row 1 is the card.
		assertEquals(2, methods.getAdapter().getCount());
		methods.getAdapter().getView(1, null, methods).performClick();
		assertTrue("install prompt", waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& pay.getString(R.string.msg_install_unionpay).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));
		// The server's trade number starts with "P" followed by the order's TID; the order stays
		// WaitPay.
		assertTrue(WeShopPayActivity.getPayInfo(pay).tradeNo.startsWith("P" + last("Orders").get("TID")));
		assertEquals("WaitPay", last("Orders").get("Status"));

		// Paying later: the finish screen says the order is not paid.
		pay.findViewById(R.id.btnPayLater).performClick();
		// Confirms paying later.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(pay.isFinishing());
		Intent next = shadowOf(pay).getNextStartedActivity();
		// The default given here is true, so the false must have been set on the intent.
		assertEquals(false, next.getBooleanExtra("buyok", true));
		BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertTrue(screenTexts(finish.contentLayout).contains(finish.getString(R.string.op_finish_unpaid)));
		assertEquals("WaitPay", last("Orders").get("Status"));

		// 查看订单: the order list (action 232).
		finish.findViewById(R.id.btnOrders).performClick();
		assertTrue("order list", waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null, 10000));
		// The finish screen's order button asks for action 232.
		assertEquals(232, ((ActionItem) shadowOf(finish).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}

	// ---- helpers ----

	/** The home's 购物车 row, then the cart screen it asks for. */
	static BaseActivity openCart() {
		BaseActivity cart = openHomeRow("购物车");
		// Fails at once if the home row did not open the cart view.
		assertNotNull(findOrNull(cart.contentLayout, WeShopCartView.class));
		return cart;
	}

	/** Taps the button, then builds the BaseActivity screen it asks for. */
	static BaseActivity openNext(Activity from, int button) {
		from.findViewById(button).performClick();
		BaseActivity next = next(from);
		// Checks that the screen asked for holds the order view of cart goods.
		assertNotNull(findOrNull(next.contentLayout, WeShopOrderCartView.class));
		return next;
	}

	/** Opens the quantity dialog of the row and presses "+" that many times, then confirms. */
	private static void editNum(BaseActivity cart, ListView list, int row, int plus) {
		WeShopCartView view = find(cart.contentLayout, WeShopCartView.class);
		openNumDialog(view, list, row);
		ViewGroup range = (MyRange) WeShopCartView.getNumDialog(view).findViewById(R.id.range);
		for (int i = 0; i < plus; i++) {
			range.getChildAt(2).performClick();
		}
		WeShopCartView.getNumDialog(view).findViewById(R.id.ensure).performClick();
	}

	/** A touch on the row's quantity picks the row, the tap opens the dialog. */
	private static void openNumDialog(WeShopCartView view, ListView list, int row) {
		View num = list.getAdapter().getView(row, null, list).findViewById(R.id.num_tv);
		// The touch marks which row's quantity the dialog edits, and the click then opens the
		// dialog.
		long now = SystemClock.uptimeMillis();
		num.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		num.performClick();
		assertNotNull(WeShopCartView.getNumDialog(view));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cartLine(long cartId) {
		synchronized (StubServer.data()) {
			for (Object o : (List<Object>) StubServer.data().get("Cart")) {
				if (((Number) ((Map<String, Object>) o).get("CartID")).longValue() == cartId) {
					return (Map<String, Object>) o;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static int orderCount() {
		List<Object> orders = (List<Object>) StubServer.data().get("Orders");
		// The Orders list can be absent, which counts as 0.
		return orders == null ? 0 : orders.size();
	}
}
