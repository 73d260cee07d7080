package yxad.com.client2779769;

/**
 * Object that the web mode's page reaches as window.zhuievent.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	// TODO: the methods the server's pages call on window.zhuievent (each marked
	// @android.webkit.JavascriptInterface), acting on activity.
}
