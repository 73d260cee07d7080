// Stand-in for the map SDK's MyLocationOverlay: holds the user's position; draws nothing.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	/** There is no compass to show. */
	public void enableCompass() {
	}

	public void disableCompass() {
	}
}
