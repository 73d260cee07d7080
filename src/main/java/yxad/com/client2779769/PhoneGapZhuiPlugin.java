package yxad.com.client2779769;

import java.io.StringReader;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonObject;
import unnamed.JsonReader;

/**
 * The app's plugin for PhoneGap's pages, registered as "PhoneGapZhuiPlugin": the same calls into the
 * app as the web mode's JavascriptInterface. Actions: "runAction" (args: an action in the server's
 * keys, ActionType, ShowType, SourceID, ...) and "close".
 */
public class PhoneGapZhuiPlugin implements PhoneGap.Plugin {

	@Override
	public String execute(final PhoneGap pg, String action, String args) throws Exception {
		if (action.equals("runAction")) {
			final ActionItem item = new ActionItem(new JsonObject(new JsonReader(new StringReader(args))));
			pg.handler.post(new Runnable() {
				public void run() {
					ActionDispatcher.runAction(pg, item, null);
				}
			});
		} else if (action.equals("close")) {
			pg.handler.post(new Runnable() {
				public void run() {
					pg.finish();
				}
			});
		}
		return null;
	}
}
