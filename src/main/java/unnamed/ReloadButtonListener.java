/*
 * Reload button handler for the in-app browser; every tap reloads the current WebView page.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.InnerWebView;

public final class ReloadButtonListener implements View.OnClickListener {
    private InnerWebView innerWebView;

    public ReloadButtonListener(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onClick(View v) {
        innerWebView.webView.reload();

    }
}
