package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * The cancel button of a web view's download prompt: closes the prompt, nothing is downloaded.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
