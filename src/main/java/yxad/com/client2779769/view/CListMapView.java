package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ListInfo;
import unnamed.LocationReceiver;
import unnamed.LocationToggleClickListener;
import unnamed.MapDestroyListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupRunnable;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewStateHelper;
import unnamed.PoiOverlay;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The map list screen (list kind 10 with the map switched on): the entries of the list as markers
 * on a map (PoiOverlay). A tap on a marker shows its title in a popup, a second tap runs its
 * action. The location button turns following the device's position on and off. The map view and
 * its popup are shared statically, as the map SDK allows one map at a time.
 */
public class CListMapView extends RelativeLayout {

	private static MapView mapView;
	private static View popupView;

	private Handler handler = new Handler();

	private BaseActivity activity;
	private ListInfo info;

	private MapController mapController;
	private PoiOverlay overlay;
	private ArrayList overlayItems = new ArrayList();
	private int selectedIndex = -1;

	private LocationClient locationClient;
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private boolean locating;
	private ImageView locationButton;

	public CListMapView(Context context) {
		super(context);
	}

	/** Builds the map with the list's entries and hooks it up to the activity's life cycle. */
	public final void init(BaseActivity activity, ListInfo listInfo) {
		this.activity = activity;
		this.info = listInfo;

		mapView = new MapView(activity);
		mapView.setClickable(true);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();

		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new LocationReceiver(this));
		locationOverlay = new MyLocationOverlay(mapView);

		locationButton = new ImageView(activity);
		locationButton.setBackgroundResource(R.drawable.map_icon_location_off);
		locationButton.setOnClickListener(new LocationToggleClickListener(this));
		LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(ALIGN_PARENT_LEFT);
		buttonParams.addRule(ALIGN_PARENT_BOTTOM);
		int margin = (int) (10 * getResources().getDisplayMetrics().density);
		buttonParams.setMargins(margin, margin, margin, margin);
		addView(locationButton, buttonParams);

		activity.setSaveStateListener(new MapSaveStateListener(this));
		activity.setRestoreStateListener(new MapViewStateHelper(this));
		activity.setPauseListener(new MapViewPauseHelper(this));
		activity.setResumeListener(new MapResumeListener(this));
		activity.setDestroyListener(new MapDestroyListener(this));

		// MapSetupRunnable centres on the first entry, so an empty list leaves the map as it is
		if (listInfo.feedItems.size() > 0) {
			new MapSetupRunnable(this).run();
		}
		activity.showListInfo(listInfo);
	}

	// ---- accessors for the listeners and tasks

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static ListInfo getInfo(CListMapView view) {
		return view.info;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static PoiOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, PoiOverlay overlay) {
		view.overlay = overlay;
	}

	/** The markers' OverlayItems, filled by PoiOverlay. */
	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static View getLocationButton(CListMapView view) {
		return view.locationButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/** Puts the device position layer on the map, showing the last known position. */
	public static void configureLocation(CListMapView view) {
		view.locationOverlay.setData(view.locationData);
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			mapView.getOverlays().add(view.locationOverlay);
		}
		mapView.refresh();
	}
}
