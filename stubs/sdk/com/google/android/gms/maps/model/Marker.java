// Stand-in for the second map SDK's Marker: a titled map point, not drawn; its info window is the view that the map's InfoWindowAdapter gives.
package com.google.android.gms.maps.model;

import android.view.View;

public final class Marker {
	/** Gives the info window's view of a marker; set by the map that made the marker. */
	public interface InfoWindowSource {
		View infoWindowOf(Marker marker);
	}

	private final LatLng position;
	private final String title;
	private final InfoWindowSource source;
	private View infoWindow;

	public Marker(LatLng position, String title, InfoWindowSource source) {
		this.position = position;
		this.title = title;
		this.source = source;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	/** Opens the info window, as the SDK does when the marker is tapped. */
	public void showInfoWindow() {
		infoWindow = source == null ? null : source.infoWindowOf(this);
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public boolean isInfoWindowShown() {
		return infoWindow != null;
	}

	/** The view of the open info window, null when closed (a renderer would draw it). */
	public View getInfoWindowView() {
		return infoWindow;
	}
}
