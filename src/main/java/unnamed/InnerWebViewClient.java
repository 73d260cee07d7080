/*
 * WebView callbacks for InnerWebView: UI work is posted to the view's handler, and visited pages
 * are pushed onto its back history. A load error shows a toast, and an SSL error cancels the load.
 * A finished page unblocks network images, stores the title, updates the forward button and
 * header, syncs cookies and starts a page statistics task. Link clicks are routed by
 * ApiClient.parseUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yxad.com.client2779769.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {

    final InnerWebView innerView;

    public InnerWebViewClient(InnerWebView innerView) {
        this.innerView = innerView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posted to the view's handler, so the toast with the error description is shown from the
        // handler's thread, not from inside this callback.
        this.innerView.mHandler.post(new ReceivedErrorToastRunnable(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() stops the load on any certificate error, and nothing is shown to the user from
        // here.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Jump pages on the app's own server are not recorded in the back history
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlConfig.getBaseUrl(view.getContext(), ""))) {
            // A URL that contains "Jump.aspx?" and starts with the base URL fails both tests and
            // is not pushed; every other URL is pushed, including reloads.
            this.innerView.historyback.push(new HistoryItem(url, false, true));
        }

    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        this.innerView.OrgTitle = view.getTitle();
        // A null title becomes an empty string, so the header update gets a non-null title.
        if (this.innerView.OrgTitle == null) {
            this.innerView.OrgTitle = "";
        }

        // Posted only after OrgTitle is set, so the runnable reads this page's title.
        this.innerView.mHandler.post(new PageFinishedRunnable(this));
        (CookieSyncManager.getInstance()).sync();
        (new PageStatTask(this.innerView.context, url, 0)).execute();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Stays true unless the action passes through, so by default the WebView does not load the
        // URL itself.
        boolean handled = true;
        UrlAction action = ApiClient.parseUrl(this.innerView.context, url);
        // URLs on this redirect host are opened in the installed app whose package name matches;
        // if none matches, nothing opens. Either way false is returned, and the WebView loads the
        // URL as well.
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            // Open Taobao redirects in the Taobao app when it is installed
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            for (ResolveInfo info : this.innerView.context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(info.activityInfo.packageName);
                    this.innerView.context.startActivity(intent);
                    break;
                }
            }
            return false;
        }
        if (action.passThrough) {
            super.shouldOverrideUrlLoading(view, url);
            handled = false;
        } else if (action.type == UrlActionType.ACTIONGROUP) {
            // A value that is not an integer opens nothing.
            int group;
            try { group = Integer.parseInt(action.value); } catch (NumberFormatException e) { return handled; }
            ApiClient.openGroup(this.innerView.context, group);
        }

        return handled;
    }

}
