// Stand-in for the map SDK's ItemizedOverlay: keeps its markers; no drawing, and taps come from callers of tap/onTap.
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

	public int size() {
		return items.size();
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	/** The renderer's part: a user's tap on the marker at index, handed to onTap. */
	public boolean tap(int index) {
		return onTap(index);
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
