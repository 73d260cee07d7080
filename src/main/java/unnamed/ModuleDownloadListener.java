/*
 * Intercepts downloads started in the module WebView and asks the user first. The confirm button
 * opens the URL in another app through DownloadConfirmListener3, and the cancel button goes to
 * DownloadCancelListener; no download starts from this method.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {

    final ModulePageView view;

    public ModuleDownloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        (new AlertDialog.Builder(ModulePageView.getContext(this.view))).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new DownloadConfirmListener3(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
