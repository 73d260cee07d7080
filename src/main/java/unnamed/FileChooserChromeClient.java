/*
 * Chrome client for the HTML-mode web view. It answers a page's file-input requests by storing the
 * web view's callback in the activity and opening a system chooser with request code 1. It also
 * shows JavaScript alerts as native dialogs. There are three openFileChooser overloads, one for
 * each signature a WebView may call; the stored callback is held until the chosen file comes back
 * to the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yxad.com.client2779769.HtmlModeActivity;
import yxad.com.client2779769.MyWebChromeClient;
import yxad.com.client2779769.R;

final class FileChooserChromeClient extends MyWebChromeClient {
	private WebSetupRunnable owner;
	
	@Override
	public final void openFileChooser(ValueCallback callback,
			String acceptType, String capture) {

		HtmlModeActivity.setFilePathCallback(owner.task.act, callback);
		
		Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		// These two overloads offer only images, whatever acceptType asks for.
		i.setType("image/*");
		owner.task.act.startActivityForResult(Intent.createChooser(i,
				owner.task.act.getString(R.string.messagestring12)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback callback,
			String acceptType) {
		HtmlModeActivity.setFilePathCallback(owner.task.act, callback);
		
		Intent i = new Intent("android.intent.action.GET_CONTENT");
		i.addCategory("android.intent.category.OPENABLE");
		i.setType("image/*");
		owner.task.act.startActivityForResult(
				Intent.createChooser(i, owner.task.act.getString(R.string.messagestring12)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback callback) {
		// Only this overload skips the request while a callback is still stored, and it offers any
		// file type under a different chooser title.
		if (HtmlModeActivity.getFilePathCallback(owner.task.act) == null) {
			HtmlModeActivity.setFilePathCallback(owner.task.act, callback);
			Intent local = new Intent("android.intent.action.GET_CONTENT");
			local.addCategory("android.intent.category.OPENABLE");
			local.setType("*/*");
			owner.task.act.startActivityForResult(Intent.createChooser(local,
					this.owner.task.act.getString(R.string.selectfile)), 1);
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view,
			String url, String message, final JsResult result) {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(owner.task.act)
				.setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new DialogDismissListener());
		alert.setCancelable(false);
		alert.create();
		alert.show();
		// Cancelling the JsResult right away lets the page script go on without waiting for the
		// dialog, so the dialog only informs the user.
		result.cancel();
		return true;
	}
	
	FileChooserChromeClient(WebSetupRunnable owner, WebChromeClient base) {

		super(base);
		this.owner = owner;

	}
}
