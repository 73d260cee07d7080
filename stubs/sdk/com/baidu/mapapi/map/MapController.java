// Stand-in for the map SDK's MapController: keeps centre and zoom; there is no map to move.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	GeoPoint center;
	float zoom;

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public float setZoom(float level) {
		zoom = level;
		return level;
	}

	public void enableClick(boolean enabled) {
	}

	/** Sends message, if any, as the SDK does when the move ends. */
	public void animateTo(GeoPoint point, Message message) {
		center = point;
		if (message != null) {
			message.sendToTarget();
		}
	}
}
