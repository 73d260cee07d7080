/*
 * Calls the server's logout endpoint on a background thread and reports back by posting
 * LogoutSuccessTask or LogoutFailTask to the activity handler, since UI work must run on the main
 * thread.
 */
package unnamed;

import yxad.com.client2779769.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutConfirmedListener owner;
	LogoutTask(LogoutConfirmedListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.owner.owner.adapter.activity;
			
			// The URL joins the base URL, the logout path with the configured extension, and the
			// common query parameters.
			String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout."+ UrlConfig.extension+ "?"+ UrlConfig.getCommonParams(activity);
			
			// Only the StatusInfo object decides the outcome; its success flag selects which task
			// is posted.
			AddressApiResult addressApiResult = new AddressApiResult(
					HttpHelper.fetchJsonCached(activity, url, 0,true, false).getJsonObject("StatusInfo"));
			if (addressApiResult.success)
				this.owner.owner.adapter.activity.handler.post(new LogoutSuccessTask(this));
			else 
				this.owner.owner.adapter.activity.handler.post(new LogoutFailTask(this));

		}
		catch (Exception e) {
			// On an exception the stack trace is printed and the failure task is posted.
			e.printStackTrace();
			this.owner.owner.adapter.activity.handler.post(new LogoutFailTask(this));
			return;
		}
	}
}
