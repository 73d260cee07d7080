/*
 * Asks the user before every WebView download: each download start opens a confirmation dialog
 * whose confirm button gets the URL through DownloadConfirmClickListener and whose cancel button
 * goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.InnerWebView;

public final class DownloadConfirmListener4 implements DownloadListener {
    final InnerWebView innerWebView;

    public DownloadConfirmListener4(InnerWebView innerWebView) {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(innerWebView.context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3).setPositiveButton(R.string.ensure, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
