// Stand-in for the location SDK's LocationClient: a device with no position source, so its listeners never get a fix.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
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
}
