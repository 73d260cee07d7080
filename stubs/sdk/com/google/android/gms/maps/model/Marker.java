// Stand-in for the second map SDK's Marker: a titled map point, not drawn.
package com.google.android.gms.maps.model;

public final class Marker {
	private final LatLng position;
	private final String title;

	public Marker(LatLng position, String title) {
		this.position = position;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/** No info window is drawn, so there is none to close. */
	public void hideInfoWindow() {
	}
}
