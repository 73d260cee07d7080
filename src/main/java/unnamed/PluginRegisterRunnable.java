/*
 * Runs on the handler's thread once the ad is resolved. It initializes the web view plugins, then
 * registers the PhoneGapZhuiPlugin service name against its class name.
 */
package unnamed;

import yxad.com.client2779769.PhoneGap;

final class PluginRegisterRunnable implements Runnable {
	private AdvPopupTask2 task;
	PluginRegisterRunnable(AdvPopupTask2 t) {
		task = t;
	}
	public final void run() {
		PhoneGap.initPlugins(task.phoneGap);
		PhoneGap.getWebView(task.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", 
				"yxad.com.client2779769.PhoneGapZhuiPlugin");
	}
}
