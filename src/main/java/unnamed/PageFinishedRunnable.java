/*
 * Runs on InnerWebView's handler after a page finishes. It shows the locked forward icon when the
 * view's forward history has at most one entry and the WebView cannot go forward, and the normal
 * icon otherwise. Then it shows the header with the page title.
 */
package unnamed;

import yxad.com.client2779769.R;

final class PageFinishedRunnable implements Runnable {

    private InnerWebViewClient owner;

    PageFinishedRunnable(InnerWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.innerView.historyforward.size() <= 1 && !this.owner.innerView.webView.canGoForward()) {
            this.owner.innerView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
        } else {
            this.owner.innerView.forward.setImageResource(R.drawable.button_icon_browserforward);
        }

        this.owner.innerView.context.showHeaderAndList(this.owner.innerView.OrgTitle, null);
    }
}
