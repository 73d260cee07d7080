package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirmed download on a content page: hands the URL to whichever app views it.
 */
final class ContentDownloadListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	ContentDownloadListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.contentView.context.startActivity(intent);
	}
}
