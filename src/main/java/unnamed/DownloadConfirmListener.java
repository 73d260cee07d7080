/*
 * Catches web view downloads and asks for confirmation in a dialog. The accept listener receives
 * the download URL, and the cancel listener handles refusal.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import yxad.com.client2779769.R;

final class DownloadConfirmListener implements DownloadListener {
	final WebSetupRunnable owner;
	
	@Override
	public final void onDownloadStart(String url,
			String userAgent, String contentDisposition, String mimeType,
			long contentLength) {
		
		// The user agent, content disposition, MIME type and length are ignored; only the URL
		// reaches the accept listener.
		new AlertDialog.Builder(owner.task.act).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure, new DownloadAcceptListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
	
	DownloadConfirmListener(WebSetupRunnable owner) {
		this.owner = owner;
	}
}
