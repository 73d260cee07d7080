package yxad.com.client2779769;

import java.io.StringReader;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonObject;
import unnamed.JsonReader;

/**
 * Object that the web mode's page reaches as window.zhuievent. Pages call it on the web view's
 * script thread, so the work is posted to the activity's handler.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/** Runs an app action given as JSON in the server's keys (ActionType, ShowType, SourceID, ...). */
	@android.webkit.JavascriptInterface
	public void runAction(String json) {
		final ActionItem item;
		try {
			item = new ActionItem(new JsonObject(new JsonReader(new StringReader(json))));
		} catch (Exception e) {
			return;
		}
		activity.handler.post(new Runnable() {
			public void run() {
				ActionDispatcher.runAction(activity, item, null);
			}
		});
	}

	/** Closes the web mode. */
	@android.webkit.JavascriptInterface
	public void close() {
		activity.handler.post(new Runnable() {
			public void run() {
				activity.finish();
			}
		});
	}
}
