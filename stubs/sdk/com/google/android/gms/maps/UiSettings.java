// Stand-in for the second map SDK's UiSettings: the map's control switches; no controls are drawn.
package com.google.android.gms.maps;

public class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled() {
		return compassEnabled;
	}
}
