package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The OK button of the card payment plug-in prompt: hands the plug-in's download URL to the
 * browser.
 */
final class InstallOkListener implements DialogInterface.OnClickListener {
	private Activity activity;

	InstallOkListener(PayOrderTask task) {
		this.activity = task.activity;
	}

	InstallOkListener(PayTask2 task) {
		this.activity = task.activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String url = UrlConfig.getBaseUrl(this.activity, "") + "/pay/PayPlugin.apk";
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
