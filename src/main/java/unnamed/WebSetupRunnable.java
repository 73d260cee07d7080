/*
 * Builds the web mode screen on the handler's thread after AdvPopupTask's ad step. It looks up the
 * toolbar views and stores them on the activity through static setters, then wires or hides them
 * according to showControls, configures the WebView and loads webModeInfo.url. Every nested
 * listener and client receives this object and reaches the activity through task.act.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import yxad.com.client2779769.HtmlModeActivity;
import yxad.com.client2779769.JavascriptInterface;
import yxad.com.client2779769.R;

final class WebSetupRunnable implements Runnable {
	final AdvPopupTask task;

	WebSetupRunnable(AdvPopupTask task) {
		this.task = task;
	}

	public final void run() {
		task.act.htmlBody = "";
		task.act.url = task.act.webModeInfo.url;
		// The getters below return what these setters store, so the setters must run first.
		HtmlModeActivity.setToolbar(task.act, (LinearLayout) task.act.findViewById(R.id.toolbar));
		HtmlModeActivity.setBackButton(task.act, (ImageView) task.act.findViewById(R.id.back));
		HtmlModeActivity.setForwardButton(task.act, (ImageView) task.act.findViewById(R.id.forward));
		HtmlModeActivity.setMenuButton(task.act, (ImageView) task.act.findViewById(R.id.menu));
		HtmlModeActivity.setReloadButton(task.act, (ImageView) task.act.findViewById(R.id.refresh));
		HtmlModeActivity.setHomeButton(task.act, (ImageView) task.act.findViewById(R.id.goback));
		HtmlModeActivity.setCloseButton(task.act, (ImageView) task.act.findViewById(R.id.share));

		// The close button is hidden in both modes.
		HtmlModeActivity.getCloseButton(task.act).setVisibility(View.GONE);
		if (task.act.webModeInfo.showControls) {
			// With no history left, back exits through ExitDialogListener and home through
			// ExitAppOnOkListener.
			HtmlModeActivity.getBackButton(task.act).setOnClickListener(new WebBackClickListener(this));
			HtmlModeActivity.getForwardButton(task.act).setOnClickListener(new ToolbarMenuClickListener(this));
			HtmlModeActivity.getReloadButton(task.act).setOnClickListener(new ToolbarRefreshClickListener(this));
			HtmlModeActivity.getHomeButton(task.act).setOnClickListener(new ToolbarBackClickListener(this));
			HtmlModeActivity.getHomeButton(task.act).setOnTouchListener(new DragTouchListener(this));
			HtmlModeActivity.getMenuButton(task.act).setOnTouchListener(new ToolbarDragListener(this));
		} else {
			HtmlModeActivity.getHomeButton(task.act).setVisibility(View.GONE);
			HtmlModeActivity.getMenuButton(task.act).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(task.act).setVisibility(View.GONE);
		}

		// webView is assigned before any setting, so the listeners built here, which read
		// task.act.webView, see this instance.
		task.act.webView = (WebView) task.act.findViewById(R.id.contentwebview);
		task.act.webView.getSettings().setJavaScriptEnabled(true);
		task.act.webView.getSettings().setSaveFormData(false);
		task.act.webView.getSettings().setSavePassword(false);
		task.act.webView.getSettings().setSupportZoom(false);

		task.act.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		task.act.webView.requestFocus(View.FOCUS_DOWN);
		task.act.webView.getSettings().setDatabaseEnabled(true);
		task.act.webView.getSettings().setDomStorageEnabled(true);

		WebChromeClient wvcc = new FileChooserChromeClient(this, new WebChromeClient());
		task.act.webView.setWebChromeClient(wvcc);

		task.act.webView.setOnTouchListener(new ControlsVisibilityTouchListener(this));
		task.act.webView.setDownloadListener(new DownloadConfirmListener(this));
		task.act.webView.getSettings().setSupportMultipleWindows(false);
		task.act.webView.getSettings().setUseWideViewPort(true);
		task.act.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		task.act.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Page script can call the JavascriptInterface methods through the global object
		// zhuievent.
		task.act.webView.addJavascriptInterface(new JavascriptInterface(task.act), "zhuievent");
		// The client is set before loadUrl, so the first page's callbacks go to AppWebViewClient.
		task.act.webView.setWebViewClient(new AppWebViewClient(this));
		// Network images stay blocked until AppWebViewClient.onPageFinished unblocks them.
		task.act.webView.getSettings().setBlockNetworkImage(true);

		task.act.webView.loadUrl(task.act.url);

		ApiClient.log("ZhuiDebug", task.act.url);
	}
}
