// Stand-in for the map SDK's MapView: a plain view group, no map rendering; child views (popups) are laid out as in a FrameLayout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return controller.center;
	}

	public float getZoomLevel() {
		return controller.zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	/** Redraws the overlays: nothing to draw here. */
	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
	}

	/** Keeps the centre and zoom in the bundle, as the SDK keeps its camera. */
	public void onSaveInstanceState(Bundle state) {
		if (controller.center != null) {
			state.putInt("map_center_latitude", controller.center.getLatitudeE6());
			state.putInt("map_center_longitude", controller.center.getLongitudeE6());
		}
		state.putFloat("map_zoom", controller.zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state != null && state.containsKey("map_center_latitude")) {
			controller.center = new GeoPoint(state.getInt("map_center_latitude"), state.getInt("map_center_longitude"));
			controller.zoom = state.getFloat("map_zoom");
		}
	}

	/** Places a child view at a map point; here the point is kept, not projected. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
