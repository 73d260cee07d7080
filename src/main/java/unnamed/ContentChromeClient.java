/*
 * Chrome client for the content view that turns page file-upload requests into a system chooser
 * and page alerts into native dialogs. Each file chooser form parks the page's callback in the
 * view's mUploadMessage and starts the chooser with request code 1. The pick therefore returns to
 * the activity under that code while the callback waits on the view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yxad.com.client2779769.MyWebChromeClient;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {

	private ContentShowView view;

	public ContentChromeClient(ContentShowView v, WebChromeClient ref) {
		super(ref);
		view = v;
	}

	@Override
	public final void openFileChooser(ValueCallback valueCallback,
			String acceptType, String capture) {
		// The two- and three-argument forms replace any pending callback and offer images only.
		view.mUploadMessage = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent selection = Intent.createChooser(i,
				view.context.getString(R.string.messagestring12));

		view.context.startActivityForResult(selection, 1);
	}

	@Override
	public final void openFileChooser(ValueCallback valueCallback,
			String acceptType) {
		view.mUploadMessage = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent selection = Intent.createChooser(i,
				view.context.getString(R.string.messagestring12));

		view.context.startActivityForResult(selection, 1);
	}

	@Override
	public final void openFileChooser(ValueCallback valueCallback) {
		// Unlike the other forms, this one ignores a new request while a callback is still
		// pending, and it offers any file type.
		if (view.mUploadMessage == null) {
			view.mUploadMessage = valueCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			Intent selection = Intent.createChooser(i,
					view.context.getString(R.string.selectfile));
			view.context.startActivityForResult(selection, 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view_, String url, String message,
			JsResult result) {
		// The dialog cannot be cancelled by back or an outside touch, so its close button is the
		// only way to dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(view.context)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close, new DialogDismissListener());
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The page's alert is cancelled at once rather than when the dialog closes. Returning true
		// tells WebView the alert was handled, so it shows none of its own.
		result.cancel();
		return true;
	}
}
