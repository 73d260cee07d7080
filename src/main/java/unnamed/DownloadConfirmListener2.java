/*
 * Intercepts WebView download requests and shows a confirmation dialog instead of downloading
 * straight away. The URL is passed to the confirm button's listener, and this method itself starts
 * no download.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

/**
 * Asks the user for confirmation before a download starts.
 */
public final class DownloadConfirmListener2 implements DownloadListener {

    /**
     * A reference to the original MainActivity.
     */
    final main activity;

    /**
     * Constructor.
     */
    public DownloadConfirmListener2(main activity) {
        this.activity = activity;
    }

    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Only the URL reaches the confirm listener. The user agent, content disposition, MIME
        // type and length are not used here.
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3)
                .setPositiveButton(R.string.ensure, new DownloadEnsureClickListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this));
        b.show();
    }
}
