// Stand-in for the share SDK's API factory: the API it makes answers that the sharing app is not installed and sends nothing.
package sdk.share;

import android.content.Context;

public final class ShareApiFactory {
	private ShareApiFactory() {
	}

	public static WXShareApi createApi(Context context, String appId) {
		return new WXShareApi() {
			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public boolean registerApp(String id) {
				return false;
			}

			@Override
			public boolean sendReq(ShareRequest request) {
				return false;
			}
		};
	}
}
