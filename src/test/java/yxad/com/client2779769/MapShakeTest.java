/*
 * Tests the map list screen in both map implementations, its place card, and the shake screen,
 * reading expected places from the stub server's MapShakeLists entry with ActionID 7 so assertions
 * follow whatever the server holds. Before each test the server starts, main.registered is cleared
 * and the demo login is stored in the login preferences, all before any screen is built. The
 * home-based screens are opened by fromHome, while CListGMapView is built from a ListInfo fetched
 * directly through ApiClient. Map state is read through static accessors on CListMapView,
 * CListGMapView and MapCardActivity, and shake input comes from the shadow SensorManager after
 * accelerometer() registers a sensor.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.nextScreenIntent;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.started;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ListInfo;
import unnamed.PoiOverlay;
import yxad.com.client2779769.view.CListGMapView;
import yxad.com.client2779769.view.CListMapView;
import yxad.com.client2779769.view.CShakeView;

/** The map list (附近商家), its place card, the second map SDK's screen and the shake screen (摇一摇). */
@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {

	@Before
	public void setUp() throws Exception {
		// The login string must be stored before home() builds the first screen.
		startServer();
		main.registered = false;
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
	}

	@Test
	public void mapListPutsTheServersPlacesAsMarkers() {
		// Markers are compared with places by index, so the overlay must keep the server's order.
		CListMapView map = mapFromHome();
		List<Map<String, Object>> places = places();
		PoiOverlay overlay = CListMapView.getOverlay(map);
		assertTrue(CListMapView.getMapView().getOverlays().contains(overlay));
		assertEquals(places.size(), overlay.size());
		for (int i = 0; i < places.size(); i++) {
			GeoPoint point = overlay.getItem(i).getPoint();
			// Coordinates are compared as integer microdegrees: a served latitude of "39.9"
			// becomes 39900000.
			assertEquals(microdegrees(places.get(i), "Latitude"), point.getLatitudeE6());
			assertEquals(microdegrees(places.get(i), "Longitude"), point.getLongitudeE6());
		}
		// centred on the first place, the popup waiting hidden
		assertEquals(microdegrees(places.get(0), "Latitude"), CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(microdegrees(places.get(0), "Longitude"), CListMapView.getMapView().getMapCenter().getLongitudeE6());
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		assertEquals("附近商家", CListMapView.getActivity(map).titleView.getText().toString());
	}

	@Test
	public void markerTapShowsItsTitleThenOpensThePlaceCard() {
		CListMapView map = mapFromHome();
		PoiOverlay overlay = CListMapView.getOverlay(map);
		// The first tap on a marker only shows the popup with the place's title and starts no
		// screen.
		overlay.tap(0);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("中心店", popupTitle());
		assertNull(shadowOf(CListMapView.getActivity(map)).getNextStartedActivity());

		// the second tap runs the place's action: 16 is the card
		overlay.tap(0);
		MapCardActivity card = started(CListMapView.getActivity(map), MapCardActivity.class);
		// Running the looper lets the card fill in its text fields before they are read.
		shadowOf(getMainLooper()).idle();
		assertEquals("中心店", MapCardActivity.getTitleText(card).getText().toString());
		assertEquals("地铁1号线天安门东站", MapCardActivity.getVehicleText(card).getText().toString());
		assertEquals("东城区东长安街1号", MapCardActivity.getAddressText(card).getText().toString());
		assertEquals("010-12345678", MapCardActivity.getPhoneText(card).getText().toString());
		// the header shows the place's title too
		assertEquals(2, java.util.Collections.frequency(StartTest.screenTexts(card.getWindow().getDecorView()), "中心店"));

		// The phone row starts a dial screen with the number as a tel: URI rather than placing a
		// call.
		MapCardActivity.getPhoneLayout(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-12345678", dial.getData().toString());
	}

	@Test
	public void secondTapRunsTheDefaultActionAndAMapTapKeepsTheSelection() {
		CListMapView map = mapFromHome();
		BaseActivity activity = CListMapView.getActivity(map);
		PoiOverlay overlay = CListMapView.getOverlay(map);

		// 西城店: a web page first, the card marked IsDefault
		overlay.tap(1);
		assertEquals("西城店", popupTitle());
		// Tapping the map at a point hides the popup. The next tap on 西城店 still counts as a second
		// tap and opens the card, so the selection survived the hide.
		overlay.onTap(new GeoPoint(39900000, 116400000), CListMapView.getMapView());
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		overlay.tap(1);
		MapCardActivity card = started(activity, MapCardActivity.class);
		shadowOf(getMainLooper()).idle();
		assertEquals("西城区复兴门内大街2号", MapCardActivity.getAddressText(card).getText().toString());

		// 朝阳店 has only a web page: it is dispatched, and the next tap shows the popup again
		overlay.tap(2);
		overlay.tap(2);
		shadowOf(getMainLooper()).idle();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/web/shop/3.html", ((ActionItem) web.getSerializableExtra("ActionItem")).sourceId);
		assertEquals(-1, CListMapView.getSelectedIndex(map));
	}

	@Test
	public void locationButtonFollowsTheDeviceUntilTurnedOff() {
		CListMapView map = mapFromHome();
		View button = CListMapView.getLocationButton(map);
		// The first click starts the location client, adds the location overlay and swaps the
		// button's background to the on drawable.
		button.performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(CListMapView.getLocationClient(map).isStarted());
		assertTrue(CListMapView.getMapView().getOverlays().contains(CListMapView.getLocationOverlay(map)));
		assertEquals(R.drawable.map_icon_location_on, shadowOf(button.getBackground()).getCreatedFromResId());

		// A reported fix of 39.92, 116.41 moves the map centre to 39920000, 116410000 in
		// microdegrees, and the overlay keeps the accuracy of 30.
		CListMapView.getLocationClient(map).reportLocation(new BDLocation(39.92, 116.41, 30f, 90f));
		assertEquals(39.92, CListMapView.getLocationOverlay(map).getMyLocation().latitude, 1e-9);
		assertEquals(30f, CListMapView.getLocationOverlay(map).getMyLocation().accuracy, 0f);
		assertEquals(39920000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(116410000, CListMapView.getMapView().getMapCenter().getLongitudeE6());

		// A second click stops the client and restores the off drawable.
		button.performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(map).isStarted());
		assertEquals(R.drawable.map_icon_location_off, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void mapKeepsItsCentreWhenTheScreenIsRecreated() {
		ActivityController<BaseActivity> controller = fromHome("附近商家");
		CListMapView map = (CListMapView) controller.get().contentLayout.getChildAt(0);
		CListMapView.getLocationButton(map).performClick();
		shadowOf(getMainLooper()).idle();
		CListMapView.getLocationClient(map).reportLocation(new BDLocation(31.2, 121.5, 10f, 0f));

		// After recreate the content is a CListMapView again, centred on the last fix (31.2 gives
		// 31200000) at zoom 14.
		controller.recreate();
		assertTrue(controller.get().contentLayout.getChildAt(0) instanceof CListMapView);
		assertEquals(31200000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(14f, CListMapView.getMapView().getZoomLevel(), 0f);
	}

	@Test
	public void secondMapScreenMarksThePlacesAndShowsATitleOnTap() throws Exception {
		CListGMapView screen = gmapScreen();
		GoogleMap map = CListGMapView.getMap(screen);
		List<Marker> markers = map.getMarkers();
		List<Map<String, Object>> places = places();
		assertEquals(places.size(), markers.size());
		for (int i = 0; i < places.size(); i++) {
			// Latitudes are served as strings, so they are parsed before being compared with the
			// marker's double.
			assertEquals(location(places.get(i)).get("Title"), markers.get(i).getTitle());
			assertEquals(Double.parseDouble((String) location(places.get(i)).get("Latitude")), markers.get(i).getPosition().latitude, 1e-9);
		}
		// The camera is aimed at the first marker.
		assertEquals(markers.get(0).getPosition().longitude, map.getCameraTarget().longitude, 1e-9);
		assertEquals(14f, map.getCameraZoom(), 0f);

		// a marker's tap shows its title in the info window; a tap on the map closes it
		markers.get(1).showInfoWindow();
		assertEquals("西城店", ((TextView) markers.get(1).getInfoWindowView().findViewById(R.id.title)).getText().toString());
		// Tapping the map at marker 0's position closes marker 1's info window.
		map.tapMap(markers.get(0).getPosition());
		assertFalse(markers.get(1).isInfoWindowShown());

		// refresh puts the markers back; close ends the screen
		map.clear();
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		layout.getChildAt(2).performClick();
		assertEquals(places.size(), map.getMarkers().size());
		layout.getChildAt(1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void locateOpensTheSettingsWithoutAPositionSourceElseMovesToTheDevice() throws Exception {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Both providers are turned off before the screen is built, so the first locate click
		// finds no position source.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView screen = gmapScreen();
		GoogleMap map = CListGMapView.getMap(screen);
		View locate = CListGMapView.getLocateButton(screen);

		// With no provider, the click still turns on my-location and the compass and opens the
		// system location settings.
		locate.performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(map.isMyLocationEnabled());
		assertTrue(map.getUiSettings().isCompassEnabled());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

		// A second click turns both off again.
		locate.performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(map.isMyLocationEnabled());
		assertFalse(map.getUiSettings().isCompassEnabled());

		// With GPS on and a last known fix, the click moves the camera to 31.2, 121.5 and starts
		// no settings screen.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		locate.performClick();
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(31.2, map.getCameraTarget().latitude, 1e-9);
		assertEquals(121.5, map.getCameraTarget().longitude, 1e-9);
	}

	@Test
	public void shakeShowsTheServersNextItemAndItsCardRunsItsAction() throws Exception {
		// The accelerometer must exist before the screen is built so that the screen finds it.
		SensorManager sensors = accelerometer();
		ActivityController<BaseActivity> screen = fromHome("摇一摇");
		CShakeView shake = shakeView(screen);
		assertEquals(View.GONE, CShakeView.getResultLayout(shake).getVisibility());

		shake(sensors);
		assertTrue(waitFor(() -> CShakeView.getResultLayout(shake).getVisibility() == View.VISIBLE, 10000));
		assertEquals("摇到商品1", CShakeView.getGoodsTitle(shake).getText().toString());
		assertEquals("¥9.90", CShakeView.getGoodsPrice(shake).getText().toString());

		// Thread.sleep makes 1100 ms of real time pass before the next shake; it does not advance
		// the looper's clock.
		Thread.sleep(1100);
		shake(sensors);
		// The second shake brings the server's next item, 摇到商品2, with its price.
		assertTrue(waitFor(() -> "摇到商品2".equals(CShakeView.getGoodsTitle(shake).getText().toString()), 10000));
		assertEquals("¥19.90", CShakeView.getGoodsPrice(shake).getText().toString());

		// Clicking the goods block runs the item's action, a web page with its URL in sourceId.
		CShakeView.getGoodsLayout(shake).performClick();
		shadowOf(getMainLooper()).idle();
		Intent next = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals("http://127.0.0.1:18080/web/goods/s2.html", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void failedShakeShowsThePromptAndShakingWorksAgain() throws Exception {
		SensorManager sensors = accelerometer();
		CShakeView shake = shakeView(fromHome("摇一摇"));
		// With the server stopped, the shake's request fails and the messagestring8 prompt
		// appears.
		StubServer.stop();
		shake(sensors);
		String message = shake.getContext().getString(R.string.messagestring8);
		assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button closes the prompt and leaves the result block hidden.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertEquals(View.GONE, CShakeView.getResultLayout(shake).getVisibility());

		// After the server restarts and more than a second passes, a new shake shows a result
		// again.
		StubServer.start(18080);
		Thread.sleep(1100);
		shake(sensors);
		assertTrue(waitFor(() -> CShakeView.getResultLayout(shake).getVisibility() == View.VISIBLE, 10000));
	}

	@Test
	public void stoppedShakeScreenListensAgainWhenResumed() {
		SensorManager sensors = accelerometer();
		ActivityController<BaseActivity> controller = fromHome("摇一摇");
		CShakeView.ShakeDetector detector = CShakeView.getShakeListener(shakeView(controller));
		assertTrue(shadowOf(sensors).hasListener(detector));
		// Pausing and stopping the screen removes the detector from the SensorManager, and
		// restarting and resuming it registers the same detector again.
		controller.pause().stop();
		assertFalse(shadowOf(sensors).hasListener(detector));
		controller.restart().resume();
		assertTrue(shadowOf(sensors).hasListener(detector));
	}

	// ---- helpers ----

	/** main's home, then a tap on the row with this title; the list screen it opens. */
	private static ActivityController<BaseActivity> fromHome(String title) {
		main home = home();
		tapHomeRow(home, title);
		// The screen is built from the Intent that the home tap started, and setup() takes it
		// through create, start and resume.
		return Robolectric.buildActivity(BaseActivity.class, nextScreenIntent(home)).setup();
	}

	private static CListMapView mapFromHome() {
		BaseActivity activity = fromHome("附近商家").get();
		return (CListMapView) activity.contentLayout.getChildAt(0);
	}

	private static CShakeView shakeView(ActivityController<BaseActivity> controller) {
		return (CShakeView) controller.get().contentLayout.getChildAt(0);
	}

	/** The second map SDK's screen with the map list as the server gives it. */
	private static CListGMapView gmapScreen() throws Exception {
		// Action type 1 with show type 10 and action ID 7 asks for the same list that places()
		// reads. The fetch runs on the test's own thread, before the screen is built.
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.showType = 10;
		item.zid = 1;
		item.actionId = 7;
		item.sourceId = "7";
		ListInfo info = ApiClient.fetchListInfo(RuntimeEnvironment.getApplication(), item, "", 1, 0, false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CListGMapView.class);
		intent.putExtra("ListInfo", info);
		return Robolectric.buildActivity(CListGMapView.class, intent).setup().get();
	}

	private static String popupTitle() {
		return ((TextView) CListMapView.getPopupView().findViewById(R.id.title)).getText().toString();
	}

	/** The device has an accelerometer (before the screen looks for one). */
	private static SensorManager accelerometer() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return sensors;
	}

	/** A hard shake: well beyond gravity. */
	private static void shake(SensorManager sensors) {
		// The values 22, 6 and 9.8 give a magnitude of about 24.8 (the square root of 484 + 36 +
		// 96.04), roughly two and a half times gravity's 9.8.
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] {22f, 6f, 9.8f}).build());
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> places() {
		// Finds the map list by ActionID 7 and throws AssertionError when the server has none.
		for (Object o : (List<Object>) StubServer.data().get("MapShakeLists")) {
			Map<String, Object> list = (Map<String, Object>) o;
			if (((Number) list.get("ActionID")).intValue() == 7) {
				return (List<Map<String, Object>>) (List<?>) list.get("Entries");
			}
		}
		throw new AssertionError("no map list");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> location(Map<String, Object> place) {
		// Each place keeps its coordinates and title under Detail, then Location.
		return (Map<String, Object>) ((Map<String, Object>) place.get("Detail")).get("Location");
	}

	private static int microdegrees(Map<String, Object> place, String key) {
		// Parses the served string and scales it to millionths of a degree; the int cast drops any
		// fraction, so "116.4" gives 116400000.
		return (int) (Double.parseDouble((String) location(place).get(key)) * 1000000.0D);
	}
}
