/*
 * Download listener for the content WebView. When a download starts, it asks the user to confirm
 * in a prompt dialog. The confirm button passes the URL to a ContentDownloadListener, and the
 * cancel button goes to a DownloadCancelListener. The user agent, disposition, MIME type and
 * length are not used here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener {
    final ContentShowView contentView;

    public DownloadStartListener(ContentShowView view){
        contentView = view;
    }
	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
    	new AlertDialog.Builder(contentView.context)
                  .setIcon(R.drawable.icon32x32)
                  .setTitle(R.string.prompt)
                  .setMessage(contentView.context.getString(R.string.warnstring3))
                  .setPositiveButton(R.string.ensure, new ContentDownloadListener(this,url))

                  .setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
                  .show();
	}
}
