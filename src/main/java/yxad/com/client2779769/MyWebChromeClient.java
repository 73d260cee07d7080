package yxad.com.client2779769;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client base for the app's web views. Page file inputs reach the openFileChooser
 * overloads that subclasses implement (the single-file form that older web views call directly;
 * newer ones go through onShowFileChooser, which is routed there). Progress and title go on to the
 * wrapped client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient ref;

	public MyWebChromeClient(WebChromeClient ref) {
		this.ref = ref;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	/** Without a subclass to pick a file, the page gets no file. */
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		uploadMsg.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		String acceptType = "";
		if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
				&& fileChooserParams.getAcceptTypes().length > 0) {
			acceptType = fileChooserParams.getAcceptTypes()[0];
		}
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri value) {
				filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
			}
		}, acceptType, "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (ref != null) {
			ref.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (ref != null) {
			ref.onReceivedTitle(view, title);
		}
	}
}
