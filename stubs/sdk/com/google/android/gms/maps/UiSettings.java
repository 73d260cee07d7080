// Stand-in for the second map SDK's UiSettings: the map's control switches; no controls are drawn.
package com.google.android.gms.maps;

public class UiSettings {
	public void setCompassEnabled(boolean enabled) {
	}
}
