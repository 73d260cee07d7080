/*
 * Handles the in-app browser's back button. It steps the page history back when it can, and
 * otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.InnerWebView;

public final class BackButtonListener implements View.OnClickListener {
    private InnerWebView innerWebView;

    public BackButtonListener(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onClick(View v) {
        if (innerWebView.webView.canGoBack() == true) {
            innerWebView.webView.goBack();
            // After going back, the forward icon is enabled if the stored forward list holds more
            // than one entry or the WebView reports forward history; otherwise the locked icon is
            // shown.
            if ((innerWebView.historyforward.size() > 1) || innerWebView.webView.canGoForward()) {
                innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward);

            } else {
                innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
            }
        } else {
            innerWebView.context.finish();
        }
    }
}
