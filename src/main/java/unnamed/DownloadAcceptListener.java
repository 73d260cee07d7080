package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirmed download in the web mode: hands the URL to whichever app views it.
 */
final class DownloadAcceptListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener owner;
	private String url;

	DownloadAcceptListener(DownloadConfirmListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.owner.task.act.startActivity(intent);
	}
}
