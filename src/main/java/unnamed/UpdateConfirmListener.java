package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The update prompt's confirm button: hands the new version's download URL to the browser.
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private UpdateDialogTask owner;

	UpdateConfirmListener(UpdateDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (this.owner.downloadUrl != null && !this.owner.downloadUrl.equals("")) {
			this.owner.owner.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.downloadUrl)));
		}
	}
}
