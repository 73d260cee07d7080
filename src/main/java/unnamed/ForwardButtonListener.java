/*
 * Forward button handler for the in-app browser; it moves forward only when the WebView has
 * forward history, and otherwise a tap does nothing.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.InnerWebView;

public final class ForwardButtonListener implements View.OnClickListener {
    private InnerWebView innerWebView;

    public ForwardButtonListener(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onClick(View v) {
        if (innerWebView.webView.canGoForward()) {
            innerWebView.webView.goForward();
        }
    }
}
