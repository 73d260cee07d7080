// Stand-in for the map SDK's ItemizedOverlay: keeps its markers; no drawing, and taps come only from callers of onTap.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	/** A tap on the marker at index; true when handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map at point; true when handled. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
