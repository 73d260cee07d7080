/*
 * On resume, calls the host activity's showHeaderAndList with the browser's OrgTitle and null as
 * the second argument.
 */
package unnamed;

import yxad.com.client2779769.view.InnerWebView;

public final class WebViewCloseAction implements ActionListener {
    private InnerWebView innerWebView;

    public WebViewCloseAction(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onResume() {
        innerWebView.context.showHeaderAndList(innerWebView.OrgTitle, null);
    }
}
