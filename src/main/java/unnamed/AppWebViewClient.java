/*
 * Handles WebView callbacks for the web mode page: it records history, sets the title, starts page
 * statistics, reports load errors as toasts and routes links through ApiClient.parseUrl.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yxad.com.client2779769.R;

final class AppWebViewClient extends WebViewClient {
	final WebSetupRunnable setup;

	AppWebViewClient(WebSetupRunnable setup) {
		this.setup = setup;
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load of a page whose certificate check failed.
		handler.cancel();
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		setup.task.act.handler.post(new ErrorToastRunnable(this, description));
	}

	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// A URL is skipped only when it both contains Jump.aspx? and starts with the base URL;
		// every other URL is pushed.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlConfig.getBaseUrl(view.getContext(), ""))) {
			setup.task.act.history.push(new HistoryItem(url, false, true));
		}
	}

	public final void onPageFinished(WebView view, final String url) {
		// Images blocked in WebSetupRunnable are allowed once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		if (!setup.task.act.webModeInfo.fixedTitle) {
			if (view.getTitle() != null) {
				setup.task.act.setTitle(Html.fromHtml(view.getTitle()));
			} else {
				setup.task.act.setTitle(R.string.app_name);
			}
			// Stores the raw title, which may be null, unlike the decoded text shown.
			setup.task.act.pageTitle = view.getTitle();
		}
		CookieSyncManager.getInstance().sync();

		new PageStatTask(setup.task.act, url, 0).execute();
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean req = true;
		UrlAction act = ApiClient.parseUrl(setup.task.act, url);
		// Returning false lets the WebView load the URL itself; every other path returns true, so
		// it does not load. A group id that is not a number returns early without opening
		// anything.
		if (act.passThrough) {
			req = false;
			super.shouldOverrideUrlLoading(view, url);
		} else if (act.type == UrlActionType.ACTIONGROUP) {
			int id;
			try { id = Integer.parseInt(act.value); } catch (NumberFormatException e) { return req; }
			ApiClient.openGroup(setup.task.act, id);
		}
		return req;
	}
	
}
