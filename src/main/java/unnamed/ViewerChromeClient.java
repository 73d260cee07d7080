/*
 * Feeds the web view's load progress into the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import yxad.com.client2779769.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;
	
	/**
	 * Progress arrives as 0 to 100, while Activity.setProgress takes 0 to 10000, hence the factor
	 * of 100; for example, 45 becomes 4500.
	 */
	@Override
	public final void onProgressChanged(WebView view,
			int progress) {
	      // 设置进度条
	      this.activity.setProgress(100 * progress);
		
	}
	
	public ViewerChromeClient(ImageViewerActivity activity) {

		super();

		this.activity = activity;

	}
}
