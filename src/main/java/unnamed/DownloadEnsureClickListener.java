package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The download was confirmed: the address goes to the app that opens it. */
final class DownloadEnsureClickListener implements DialogInterface.OnClickListener {
	private DownloadConfirmListener2 owner;
	private String url;

	DownloadEnsureClickListener(DownloadConfirmListener2 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		owner.activity.startActivity(intent);
	}
}
