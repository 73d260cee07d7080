package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The install prompt's confirm button: hands the download URL of the missing app to the browser.
 */
final class InstallConfirmListener implements DialogInterface.OnClickListener {
	private InstallDialogController owner;
	private String url;
	private Context context;

	InstallConfirmListener(InstallDialogController owner, String url, Context context) {
		this.owner = owner;
		this.url = url;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
