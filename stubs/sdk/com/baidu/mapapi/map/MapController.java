// Stand-in for the map SDK's MapController: takes centre and zoom; there is no map to move.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	public void setCenter(GeoPoint point) {
	}

	public float setZoom(float level) {
		return level;
	}

	public void enableClick(boolean enabled) {
	}

	/** Sends message, if any, as the SDK does when the move ends. */
	public void animateTo(GeoPoint point, Message message) {
		if (message != null) {
			message.sendToTarget();
		}
	}
}
