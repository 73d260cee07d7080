package unnamed;

import yxad.com.client2779769.view.ContentShowView;

/**
 * Refresh callback that reloads the page currently shown in the content view's WebView.
 */
public final class ReloadCallback implements RefreshCallback {
    private ContentShowView contentView;

    public ReloadCallback(ContentShowView view){
        contentView = view;
    }

	@Override
	public final void invoke() {
        contentView.webView.reload();
	}
}
