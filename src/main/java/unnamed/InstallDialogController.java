package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

/**
 * Checks that the wallet app that pay type 1 hands the payment to is installed. When it is not,
 * InstallConfirmHandler offers to download it.
 */
final class InstallDialogController {
	/** Package of the wallet app. */
	private static final String PAY_SERVICE_PACKAGE = "com.example.payservice";

	final Context context;
	/** A dialog still open from an earlier prompt; InstallConfirmHandler closes it. */
	Dialog dialog;
	private Handler handler;

	InstallDialogController(Context context) {
		this.context = context;
		this.handler = new InstallConfirmHandler(this);
	}

	/**
	 * True when the wallet app is installed; otherwise posts the install prompt and returns false.
	 */
	final boolean isInstalled() {
		try {
			this.context.getPackageManager().getPackageInfo(PAY_SERVICE_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			String url = UrlConfig.getBaseUrl(this.context, "") + "/pay/PayService.apk";
			this.handler.sendMessage(this.handler.obtainMessage(2, url));
			return false;
		}
	}
}
