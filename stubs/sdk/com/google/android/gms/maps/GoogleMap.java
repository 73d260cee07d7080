// Stand-in for the second map SDK's GoogleMap: takes settings, camera moves and markers (kept in a list); no map rendering and no location layer.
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

	/** There is no location layer to show. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	/** There is no camera to move. */
	public void animateCamera(CameraUpdate update) {
	}

	/** There is no camera to move. */
	public void moveCamera(CameraUpdate update) {
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	/** Keeps a marker for the options; it is not drawn. */
	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options.getPosition(), options.getTitle());
		markers.add(marker);
		return marker;
	}

	/** Removes all markers. */
	public void clear() {
		markers.clear();
	}
}
