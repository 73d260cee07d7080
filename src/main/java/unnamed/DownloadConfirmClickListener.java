package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirmed download in the inner browser: hands the URL to whichever app views it.
 */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener4 owner;
	private String url;

	DownloadConfirmClickListener(DownloadConfirmListener4 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.innerWebView.context.startActivity(intent);
	}
}
