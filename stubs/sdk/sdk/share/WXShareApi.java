// Stand-in for the share SDK's API object behind MyApplication.wxApi: the sharing app is never installed here and nothing is sent.
package sdk.share;

public interface WXShareApi {
	/** Whether the sharing app is on the device. */
	boolean isWXAppInstalled();

	/** Registers this app with the sharing app; true when it accepted. */
	boolean registerApp(String appId);

	/** Hands a share to the sharing app; true when it was sent. */
	boolean sendReq(ShareRequest request);
}
