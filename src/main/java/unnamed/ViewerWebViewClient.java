/*
 * Web view client for the image viewer that reports load errors as a long toast with the error
 * description; page completion only uses the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import yxad.com.client2779769.ImageViewerActivity;
import yxad.com.client2779769.R;

public final class ViewerWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;
	
	/**
	 * The error code and the failing URL are not shown, only the description.
	 */
	@Override
	public final void onReceivedError(WebView view,
			int errorCode, String description, String failingUrl)
	{
		// 动态生成一个Toast，并设定其显示时长
		Toast.makeText(activity,
				activity.getString(R.string.wrong) + ": " + description, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public final void onPageFinished(WebView view,
			String url) {
	     super.onPageFinished(view, url);
		
		
	}
	
	public ViewerWebViewClient(ImageViewerActivity targetActivity) {

		super();
		this.activity = targetActivity;
	}
}
