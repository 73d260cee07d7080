// Stand-in for the location SDK's LocationClient: a device with no position source of its own; a fix comes only from a caller of reportLocation (the device's part).
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix; there is no position source to answer it. */
	public void requestLocation() {
	}

	/** The device's part: a fix, given to the listeners while the client is started. */
	public void reportLocation(BDLocation location) {
		if (started) {
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(location);
			}
		}
	}
}
