/*
 * WebView callbacks for a module page: they log page starts and finishes and cancel the load on
 * SSL errors. A finished page unblocks network images, makes the WebView visible, clears the
 * page's loading flag, syncs cookies and starts a page statistics task. Mail, map and phone links
 * go to other apps, and ApiClient.parseUrl decides the rest.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yxad.com.client2779769.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {

    private ModulePageView view;

    public ModuleWebViewClient(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.log("DevDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // cancel() stops the load on any certificate error, and nothing is shown to the user from
        // here.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ApiClient.log("DevDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        // For HTML pages this is where the page's loading flag is cleared.
        ModulePageView.setLoading(this.view, false);
        (CookieSyncManager.getInstance()).sync();
        (new PageStatTask(ModulePageView.getContext(this.view), url, 0)).execute();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled;
        // These schemes are tested before parseUrl, so they never reach it.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            // Mail, map and phone links are handed to other apps
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getContext(this.view).startActivity(intent);
            handled = true;
        } else {
            UrlAction action = ApiClient.parseUrl(ModulePageView.getContext(this.view), url);
            // Only pass-through actions return false and let the WebView load the URL; every other
            // action, known or not, is consumed and returns true.
            if (action.passThrough) {
                super.shouldOverrideUrlLoading(webView, url);
                handled = false;
            } else if (action.type == UrlActionType.ACTIONGROUP) {
                // A non-numeric value opens nothing.
                int group;
                try { group = Integer.parseInt(action.value); } catch (NumberFormatException e) { return true; }
                // For an action value of "12", group 12 is opened.
                ApiClient.openGroup(ModulePageView.getContext(this.view), group);
                handled = true;
            } else {
                handled = true;
            }
        }

        return handled;
    }
}
