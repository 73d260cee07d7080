package yxad.com.client2779769.view;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import unnamed.FeedItem;
import unnamed.ListInfo;
import unnamed.LocateButtonListener;
import unnamed.MapClickListener;
import unnamed.MapCloseClickListener;
import unnamed.MapRefreshClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoWindowAdapter;

import yxad.com.client2779769.R;

/**
 * The map list screen on the second map SDK (list kind 10 when the map type setting is "2"), an
 * activity of its own: the entries of the ListInfo extra as markers, each showing its title in a
 * popup when tapped. Buttons close the screen, put the markers back, and turn the device position
 * layer on and off.
 */
public class CListGMapView extends Activity {

	public Handler handler = new Handler();
	public PopupHelper popupHelper = new PopupHelper();

	private ListInfo listInfo;
	private MapView mapView;
	private GoogleMap map;
	private ImageView locateButton;
	private boolean locating;
	private LocationApiClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listInfo = (ListInfo) getIntent().getSerializableExtra("ListInfo");
		apiClient = new LocationApiClient(this);

		RelativeLayout layout = new RelativeLayout(this);
		mapView = new MapView(this);
		mapView.onCreate(savedInstanceState);
		mapView.setOnTouchListener(new MapTouchListener(this));
		layout.addView(mapView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		int margin = (int) (10 * getResources().getDisplayMetrics().density);
		ImageView closeButton = new ImageView(this);
		closeButton.setImageResource(R.drawable.button_icon_back);
		closeButton.setOnClickListener(new MapCloseClickListener(this));
		layout.addView(closeButton, buttonParams(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP, margin));

		ImageView refreshButton = new ImageView(this);
		refreshButton.setImageResource(R.drawable.button_icon_refresh);
		refreshButton.setOnClickListener(new MapRefreshClickListener(this));
		layout.addView(refreshButton, buttonParams(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP, margin));

		locateButton = new ImageView(this);
		locateButton.setBackgroundResource(R.drawable.map_icon_location_off);
		locateButton.setOnClickListener(new LocateButtonListener(this));
		layout.addView(locateButton, buttonParams(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM, margin));
		setContentView(layout);

		map = mapView.getMap();
		if (map != null) {
			map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
			map.setOnMapClickListener(new MapClickListener(this));
			popupHelper.refresh();
		}
	}

	private static RelativeLayout.LayoutParams buttonParams(int horizontal, int vertical, int margin) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(horizontal);
		params.addRule(vertical);
		params.setMargins(margin, margin, margin, margin);
		return params;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	/** The markers of the list's entries and the popup of the one tapped. */
	public final class PopupHelper {
		private ArrayList<Marker> markers = new ArrayList<Marker>();

		/** Closes the popups of all markers. */
		public void hide() {
			for (Marker marker : markers) {
				marker.hideInfoWindow();
			}
		}

		/** Puts a marker on every entry with a position and centres the map on the first one. */
		public void refresh() {
			if (map == null || listInfo == null) {
				return;
			}
			map.clear();
			markers.clear();
			for (int i = 0; i < listInfo.feedItems.size(); i++) {
				FeedItem.Location place = listInfo.feedItems.get(i).detail.location;
				if (place.latitude.equals("") || place.longitude.equals("")) {
					continue;
				}
				LatLng position = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
				markers.add(map.addMarker(new MarkerOptions().position(position).title(place.title)));
				if (markers.size() == 1) {
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14.0F));
				}
			}
		}
	}

	/** The device's position as the system location service knows it. */
	public static final class LocationApiClient {
		private LocationManager manager;

		LocationApiClient(Context context) {
			manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}

		/** The service is there and knows a position, so getLastLocation is not null. */
		public boolean isConnected() {
			return manager != null && getLastLocation() != null;
		}

		/** The newer of the last GPS and network positions; null when there is none. */
		public Location getLastLocation() {
			Location best = null;
			if (manager == null) {
				return null;
			}
			for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
				Location location;
				try {
					location = manager.getLastKnownLocation(provider);
				} catch (SecurityException e) {
					location = null;
				} catch (IllegalArgumentException e) {
					location = null;
				}
				if (location != null && (best == null || location.getTime() > best.getTime())) {
					best = location;
				}
			}
			return best;
		}
	}

	// ---- accessors for the listeners and tasks

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationApiClient getApiClient(CListGMapView view) {
		return view.apiClient;
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}

	/** The system location service has a position source switched on. */
	public static boolean isLocationEnabled(CListGMapView view) {
		LocationManager manager = (LocationManager) view.getSystemService(Context.LOCATION_SERVICE);
		return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}
}
