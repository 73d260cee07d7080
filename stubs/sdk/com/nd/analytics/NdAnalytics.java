// Stand-in for the analytics SDK's NdAnalytics: session calls that record and send nothing.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
