/*
 * Opens the item's address in a WebView inside the app. init sets the web settings, attaches the
 * client, chrome client, download listener and touch listener, and wires the toolbar buttons and
 * the two floating buttons to helper listeners. It shows either the toolbar or the floating
 * buttons depending on the item's showType, registers activity-result and resume listeners, and
 * finally loads item.sourceId. The public fields (web view, buttons, history stacks, upload
 * callback and drag state) are shared with those helper listeners.
 */
package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.BackButtonListener;
import unnamed.DownloadConfirmListener4;
import unnamed.FileChooserChromeClient3;
import unnamed.FileChooserResultHandler;
import unnamed.ForwardButtonListener;
import unnamed.InnerWebTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.ReloadButtonListener;
import unnamed.ToolbarTouchListener;
import unnamed.WebViewCloseAction;
import unnamed.WebViewTouchListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 内部网页 (action 10): opens the item's URL in a web view inside the app, with a toolbar
 * (back, forward, refresh) or, outside mode 1, two floating buttons that can be dragged up and down.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public LinearLayout toolbar;
	public ImageView menu;
	public ImageView goback;
	public ImageView forward;
	private ImageView backButton;
	private ImageView refreshButton;

	public Handler mHandler = new Handler();
	/**
	 * Holds the web page's pending file-upload callback between the chooser request and the
	 * activity result.
	 */
	public ValueCallback mUploadMessage;
	/** The page title, shown in the activity's title bar. */
	public String OrgTitle = "";
	/**
	 * Both stacks start empty; they are public so the helper listeners can push and pop entries.
	 */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	/**
	 * Copied from the activity in init and stays 0 until then.
	 */
	public int screenHeight;

	// drag state of the floating buttons
	public int webviewtool_y;
	public boolean canscroll = false;
	public boolean change = false;
	public float x1;
	public float x2;

	public InnerWebView(Context c) {
		super(c);
		inflate(c, R.layout.innerweb, this);
		webView = (WebView) findViewById(R.id.contentwebview);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		menu = (ImageView) findViewById(R.id.menu);
		goback = (ImageView) findViewById(R.id.goback);
		forward = (ImageView) findViewById(R.id.forward);
		backButton = (ImageView) findViewById(R.id.back);
		refreshButton = (ImageView) findViewById(R.id.refresh);
	}

	public final void init(BaseActivity activity, ActionItem item) {
		context = activity;
		screenHeight = activity.screenHeight;
		// A null title is turned into an empty string, so OrgTitle is never null after init.
		OrgTitle = item.title == null ? "" : item.title;
		// The cookie sync manager must be created before CookieSyncManager.getInstance is used, or
		// that call throws IllegalStateException.
		CookieSyncManager.createInstance(activity);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setUseWideViewPort(true);
		// Lets page scripts open new windows without a user tap.
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// images come in once the page is finished (InnerWebViewClient.onPageFinished)
		settings.setBlockNetworkImage(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new FileChooserChromeClient3(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadConfirmListener4(this));
		webView.setOnTouchListener(new InnerWebTouchListener(this, item));

		backButton.setOnClickListener(new BackButtonListener(this));
		forward.setOnClickListener(new ForwardButtonListener(this));
		refreshButton.setOnClickListener(new ReloadButtonListener(this));
		goback.setOnTouchListener(new WebViewTouchListener(this));
		menu.setOnTouchListener(new ToolbarTouchListener(this, item));
		// Forward starts with the locked icon because a freshly opened page has nothing ahead of
		// it.
		forward.setImageResource(R.drawable.button_icon_browserforward_lock);
		// showType 1 shows the fixed toolbar and hides both floating buttons; any other value does
		// the reverse.
		if (item.showType == 1) {
			toolbar.setVisibility(View.VISIBLE);
			menu.setVisibility(View.GONE);
			goback.setVisibility(View.GONE);
		} else {
			toolbar.setVisibility(View.GONE);
			menu.setVisibility(View.VISIBLE);
			goback.setVisibility(View.VISIBLE);
		}

		activity.setActivityResultListener(new FileChooserResultHandler(this));
		activity.setResumeListener(new WebViewCloseAction(this));
		// The page load comes last, so every client and listener is already attached when its
		// first callbacks arrive.
		webView.loadUrl(item.sourceId);
	}
}
