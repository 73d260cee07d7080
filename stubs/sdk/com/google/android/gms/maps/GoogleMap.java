// Stand-in for the second map SDK's GoogleMap: keeps settings, the last camera move and markers (in a list); no map rendering and no location layer.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private InfoWindowAdapter infoWindowAdapter;
	private OnMapClickListener onMapClickListener;
	private boolean myLocationEnabled;
	private CameraUpdate camera;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** There is no location layer to show; the switch is kept. */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	/** There is no camera to move; the update is kept. */
	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	/** There is no camera to move; the update is kept. */
	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	/** The target of the last camera move, null before any. */
	public LatLng getCameraTarget() {
		return camera == null ? null : camera.target;
	}

	public float getCameraZoom() {
		return camera == null ? 0 : camera.zoom;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	/** Keeps a marker for the options; it is not drawn. */
	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options.getPosition(), options.getTitle(),
				m -> infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(m));
		markers.add(marker);
		return marker;
	}

	/** The markers on the map, in the order added. */
	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	/** The renderer's part: a user's tap on the map away from the markers. */
	public void tapMap(LatLng point) {
		if (onMapClickListener != null) {
			onMapClickListener.onMapClick(point);
		}
	}

	/** Removes all markers. */
	public void clear() {
		markers.clear();
	}
}
