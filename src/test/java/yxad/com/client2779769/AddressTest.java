/*
 * Drives the receiver-address screens and the city selector under Robolectric, against the stub
 * server that setUp starts as the demo user and tearDown stops, and checks both the screens and
 * the server's "Receivers" list. A click asks for a screen for a result. next() then builds that
 * screen from the recorded intent with its caller set, and answer() hands a finished screen's
 * result code and intent back to the screen that opened it. The city levels are walked by tapping
 * adapter rows by name.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.clickRow;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.startServerAsDemo;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import unnamed.CityEntry;
import unnamed.ReceiverInfo;

/** The receiver addresses (home item 收货地址, action 210) and the city selector (200005), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	@Before
	public void setUp() throws Exception {
		startServerAsDemo();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void addWithACityThenEditIt() {
		// The demo user starts with exactly one address.
		BaseActivity list = addressList();
		assertEquals(1, rows(list).getCount());
		list.findViewById(R.id.add).performClick();
		BaseActivity form = next(list);
		fill(form, "李四", "13912345678", "科技园1号");

		// The area row loads the provinces; 广东省 → 深圳市 → 南山区 goes down three levels and back.
		form.findViewById(R.id.layout_info).performClick();
		BaseActivity provinces = next(form);
		BaseActivity cities = tapCity(provinces, "广东省");
		assertEquals(List.of("广东省", "广州市", "深圳市", "东莞市"), cityNames(cities));
		BaseActivity districts = tapCity(cities, "深圳市");
		assertEquals(List.of("广东省", "深圳市", "福田区", "南山区"), cityNames(districts));
		tapRow(districts, "南山区");
		// The results are handed back innermost first. Each level finishes only once its child has
		// answered, and answer() asserts that the screen sending the result is finishing.
		answer(cities, districts);
		answer(provinces, cities);
		answer(form, provinces);
		assertEquals("广东省", text(form, R.id.txtProvince));
		assertEquals("深圳市", text(form, R.id.txtCity));
		assertEquals("南山区", text(form, R.id.txtDistrict));

		form.findViewById(R.id.ensure).performClick();
		// Saving is a server round trip, so the test polls for up to 10 s until the form finishes.
		assertTrue("saved", waitFor(form::isFinishing, 10000));
		assertEquals(10003, shadowOf(form).getResultCode());
		// The demo's address stays at index 0, and the new one is appended at index 1.
		Map<String, Object> saved = receivers().get(1);
		assertEquals("李四", saved.get("Name"));
		// AreaID holds the province's ID, so 44 appears twice.
		assertEquals(List.of(44L, 4403L, 440305L, 44L), List.of(saved.get("ProvinceID"), saved.get("CityID"),
				saved.get("DistrictID"), saved.get("AreaID")));
		// The result intent carries the saved record as a ReceiverInfo, whose id is the ID the
		// server assigned.
		ReceiverInfo answered = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(((Number) saved.get("ID")).intValue(), answered.id);

		// The list loads again with the new address; its detail edits it.
		answer(list, form);
		// The list reloads asynchronously, and rows() may return null until the list view exists,
		// so both are checked.
		assertTrue("reloaded", waitFor(() -> rows(list) != null && rows(list).getCount() == 2, 10000));
		BaseActivity detail = tapListRow(list, 1);
		assertEquals("科技园1号", text(detail, R.id.receivernaddress));
		detail.findViewById(R.id.btnEdit).performClick();
		BaseActivity edit = next(detail);
		// The edit form opens already filled from the chosen address.
		assertEquals("13912345678", text(edit, R.id.receivertel));
		assertEquals(List.of("广东省", "深圳市", "南山区"), List.of(text(edit, R.id.txtProvince), text(edit, R.id.txtCity),
				text(edit, R.id.txtDistrict)));
		((EditText) edit.findViewById(R.id.receivernaddress)).setText("科技园2号");
		edit.findViewById(R.id.ensure).performClick();
		assertTrue("edited", waitFor(edit::isFinishing, 10000));
		assertEquals("科技园2号", receivers().get(1).get("Address"));
		assertEquals(440305L, receivers().get(1).get("DistrictID"));
		// The edit updates the record in place: there are still two entries, and the district is
		// unchanged.
		assertEquals(2, receivers().size());
		answer(detail, edit);
		assertEquals("科技园2号", text(detail, R.id.receivernaddress));
		// The detail passes the same 10003 code on to its own opener.
		assertEquals(10003, shadowOf(detail).getResultCode());
	}

	@Test
	public void aMissingFieldShowsItsErrorAndSavesNothing() {
		BaseActivity form = addForm();
		// With every field empty, the name is the first field reported.
		form.findViewById(R.id.ensure).performClick();
		assertEquals(form.getString(R.string.p_name_empty), latestMessage());

		// "1391234" has only seven digits, so the mobile check rejects it.
		fill(form, "李四", "1391234", "科技园1号");
		form.findViewById(R.id.ensure).performClick();
		assertEquals(form.getString(R.string.shoperror4), latestMessage());

		((EditText) form.findViewById(R.id.receivertel)).setText("13912345678");
		form.findViewById(R.id.ensure).performClick();
		assertEquals(form.getString(R.string.p_area_empty), latestMessage());
		// None of the three refused submits reached the server.
		assertEquals(1, receivers().size());
		assertFalse(form.isFinishing());
	}

	@Test
	public void deletingFromTheDetailEmptiesTheList() {
		BaseActivity list = addressList();
		BaseActivity detail = tapListRow(list, 0);
		detail.findViewById(R.id.btnDelete).performClick();
		assertTrue("deleted", waitFor(detail::isFinishing, 10000));
		assertEquals(0, receivers().size());
		answer(list, detail);
		assertTrue("reloaded", waitFor(() -> rows(list) != null && rows(list).getCount() == 0, 10000));
	}

	@Test
	public void editingADeletedAddressShowsTheServersMessage() {
		BaseActivity detail = tapListRow(addressList(), 0);
		detail.findViewById(R.id.btnEdit).performClick();
		BaseActivity edit = next(detail);
		// The data map's monitor is held while the records are cleared, as the other edits to
		// server data here do.
		synchronized (StubServer.data()) {
			receivers().clear();
		}
		edit.findViewById(R.id.ensure).performClick();
		// The server's reply is shown as the message, and the form stays open.
		assertTrue(waitFor(() -> "收货地址不存在".equals(latestMessage()), 10000));
		assertFalse(edit.isFinishing());
	}

	@Test
	public void anAreaWithoutLowerLevelsSaysSo() {
		BaseActivity form = addForm();
		form.findViewById(R.id.layout_info).performClick();
		BaseActivity cities = tapCity(next(form), "广东省");
		// 东莞市 has no lower level, so tapping it opens nothing and shows shoperror6.
		tapRow(cities, "东莞市");
		assertTrue(waitFor(() -> form.getString(R.string.shoperror6).equals(latestMessage()), 10000));
		assertNull(shadowOf(cities).peekNextStartedActivityForResult());

		// The first row (the province) leads back to the provinces.
		tapRow(cities, "广东省");
		// Tapping an ancestor row finishes the level.
		assertTrue(cities.isFinishing());
	}

	@Test
	public void anOrderScreenPicksTheTappedAddress() {
		// A second address, the default one, so that the order starts with it.
		synchronized (StubServer.data()) {
			// The demo address loses its default flag, and the new record with ID 2 becomes the
			// default.
			receivers().get(0).put("IsDefault", false);
			receivers().add(StubServer.map("UserID", 1L, "ID", 2L, "Name", "李四", "Mobile", "13912345678", "Phone", "",
					"ProvinceID", 44L, "CityID", 4403L, "DistrictID", 440305L, "AreaID", 44L, "Address", "科技园1号", "IsDefault", true));
		}
		// main's home 购物车 → settle → the order screen; its address row opens the list (CartAddressFetchTask).
		BaseActivity cart = BuyTest.openCart();
		cart.findViewById(R.id.chkAll).performClick();
		BaseActivity order = BuyTest.openNext(cart, R.id.btnSettle);
		// The order screen starts with the default address, 李四.
		assertEquals("收货人 李四  13912345678", text(order, R.id.receivername));
		// Robolectric keeps one queue of started screens for all activities, and the cart and
		// order screens were taken from its plain list: drop their entries from the for-result
		// list, so that next() waits for the address list instead of taking the order screen again.
		shadowOf(order).clearNextStartedActivities();
		order.findViewById(R.id.layout_info).performClick();
		BaseActivity list = next(order);
		// When the list is opened from an order, a tap picks the address: the list finishes with
		// 10002 and does not open a detail.
		clickRow(rows(list), 0);
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("张三", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).name);

		// The order screen shows the picked address (CartAddressResultHandler).
		answer(order, list);
		assertEquals("收货人 张三  13800138000", text(order, R.id.receivername));
		assertEquals("建国路88号", text(order, R.id.receivernaddress));
	}

	// ---- helpers ----

	/** Taps the home item 收货地址 and opens the address list it loads. */
	private static BaseActivity addressList() {
		main home = home();
		tapHomeRow(home, "收货地址");
		return next(home);
	}

	/**
	 * Returns the empty form for a new address.
	 */
	private static BaseActivity addForm() {
		BaseActivity list = addressList();
		list.findViewById(R.id.add).performClick();
		return next(list);
	}

	/** The screen that the activity asked for (for a result), started. */
	private static BaseActivity next(Activity from) {
		// Screens can be asked for only after a server reply, so the test polls. peek leaves the
		// entry in place, and get then consumes it, so the next call sees the next request.
		assertTrue("screen asked for", waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null, 10000));
		return start(shadowOf(from).getNextStartedActivityForResult().intent, from.getComponentName());
	}

	private static BaseActivity start(Intent intent, ComponentName caller) {
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent);
		// The caller is set before setup so that the screen can find out who opened it, for
		// example to set its result.
		shadowOf(controller.get()).setCallingActivity(caller);
		BaseActivity screen = controller.setup().get();
		// Runs the work the screen posted while it was being created.
		shadowOf(getMainLooper()).idle();
		return screen;
	}

	/** The finished screen's result goes back to the one that opened it. */
	private static void answer(Activity to, BaseActivity from) {
		assertTrue(from.isFinishing());
		// The finished screen's own starting intent tells Robolectric which startActivityForResult
		// call this result answers.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		shadowOf(getMainLooper()).idle();
	}

	private static ListView rows(BaseActivity screen) {
		return (ListView) screen.findViewById(R.id.listview);
	}

	private static BaseActivity tapListRow(BaseActivity list, int position) {
		clickRow(rows(list), position);
		return next(list);
	}

	/**
	 * The names come from the adapter's CityEntry items, including the ancestor rows at the top.
	 */
	private static List<String> cityNames(BaseActivity level) {
		List<String> names = new ArrayList<String>();
		ListView rows = rows(level);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			names.add(((CityEntry) rows.getAdapter().getItem(i)).name);
		}
		return names;
	}

	private static void tapRow(BaseActivity level, String name) {
		ListView rows = rows(level);
		// Takes the last match, so a child row is chosen over an ancestor row with the same name.
		int position = cityNames(level).lastIndexOf(name);
		// Builds a fresh row view through the adapter and clicks it, so the tap reaches a listener
		// set on the row view itself.
		rows.getAdapter().getView(position, null, rows).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/** Taps an area and opens the next level that its query asks for. */
	private static BaseActivity tapCity(BaseActivity level, String name) {
		tapRow(level, name);
		return next(level);
	}

	private static void fill(BaseActivity form, String name, String mobile, String street) {
		((EditText) form.findViewById(R.id.receivername)).setText(name);
		((EditText) form.findViewById(R.id.receivertel)).setText(mobile);
		((EditText) form.findViewById(R.id.receivernaddress)).setText(street);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Idles first so that pending dialogs are shown. Returns null when there is no dialog, or when
	 * the latest dialog has already been dismissed.
	 */
	private static String latestMessage() {
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> receivers() {
		// The server data is untyped, so the list is cast through List<?>.
		return (List<Map<String, Object>>) (List<?>) StubServer.data().get("Receivers");
	}
}
