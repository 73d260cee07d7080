package yxad.com.client2779769.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.BackClickListener;
import unnamed.CloseOptionsMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTouchListener;
import unnamed.ContentTouchListener2;
import unnamed.ContentWebViewClient;
import unnamed.DownloadStartListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryItem;
import unnamed.HtmlPageInfo;
import unnamed.ItemChoiceListener;
import unnamed.ItemGroup;
import unnamed.LoadContentTask;
import unnamed.LoadHtmlTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenWebUrlListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ShareClickListener2;
import unnamed.ShowContentCallback;
import unnamed.ShowDialogTask;
import unnamed.ShowImgToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarDragTouchListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 内容页: shows a page's HTML content (or the original web page it links to) in a web view, with
 * a toolbar (back, forward, refresh, share) or, outside mode 1, two floating buttons that can be
 * dragged up and down. Content is fetched page by page by LoadContentTask.
 */
public class ContentShowView extends RelativeLayout {
	public BaseActivity context;
	public ActionItem ai;
	public HtmlPageInfo contentshowInfo;
	public SharedPreferences p;
	public Handler mHandler = new Handler();
	public LoadingDialog progressDialog;
	public Dialog dialog;
	public Menu mMenu;
	public ValueCallback mUploadMessage;

	public WebView webView;
	public LinearLayout toolbar;
	public ImageView menu;
	public ImageView goback;
	public ImageView forward;
	private ImageView backButton;
	private ImageView refreshButton;
	private ImageView shareButton;

	/** Back and forward stacks of visited pages; the top of historyback is the current page. */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();

	public Runnable loadContent = new LoadContentTask(this);
	public StringBuilder webcontent = new StringBuilder();
	public boolean loading = false;
	public int CurrentPage = 1;
	public String url = "";
	public String NavID = "";
	/** "1" forces the next request past the cache; LoadContentTask resets it to "0". */
	public String Refresh = "0";
	public boolean NightMode = false;
	/** True while the web view shows an original web page instead of the fetched content. */
	public boolean IsOrgURL = false;
	/** The original web address of the content, "" when it has none. */
	public String OrgURL = "";
	public String webUrl;
	public int screenwidth;
	public int screenHeight;

	// drag state of the floating buttons
	public int webviewtool_y;
	public boolean canscroll = false;
	public boolean change = false;
	public float x1;
	public float x2;

	private ItemGroup itemGroup = new ItemGroup();
	/** True while content is fetched again for a back/forward step, which keeps the stacks as they are. */
	private boolean fromHistory = false;
	private ShowContentCallback showCallback;
	private ReloadCallback reloadCallback;

	public ContentShowView(Context c) {
		super(c);
		inflate(c, R.layout.contentshow, this);
		webView = (WebView) findViewById(R.id.contentwebview);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		menu = (ImageView) findViewById(R.id.menu);
		goback = (ImageView) findViewById(R.id.goback);
		forward = (ImageView) findViewById(R.id.forward);
		backButton = (ImageView) findViewById(R.id.back);
		refreshButton = (ImageView) findViewById(R.id.refresh);
		shareButton = (ImageView) findViewById(R.id.share);
	}

	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		context = activity;
		ai = item;
		contentshowInfo = info;
		p = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.screenWidth;
		screenHeight = activity.screenHeight;
		url = item.sourceId == null ? "" : item.sourceId;
		progressDialog = LoadingDialog.create(activity);
		showCallback = new ShowContentCallback(this);
		reloadCallback = new ReloadCallback(this);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new ContentWebViewClient(this, itemGroup));
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));

		backButton.setOnClickListener(new BackClickListener(this));
		forward.setOnClickListener(new ForwardClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener2(this, item, info));
		goback.setOnTouchListener(new ToolbarDragTouchListener(this));
		menu.setOnTouchListener(new ContentTouchListener2(this, item));
		// mode 1 keeps the toolbar; other modes start with the floating buttons
		if (item.showType == 1) {
			toolbar.setVisibility(View.VISIBLE);
			menu.setVisibility(View.GONE);
			goback.setVisibility(View.GONE);
		} else {
			toolbar.setVisibility(View.GONE);
			menu.setVisibility(View.VISIBLE);
			goback.setVisibility(View.VISIBLE);
		}
		forward.setImageResource(R.drawable.button_icon_browserforward_lock);
		activity.setMenuListener(new ContentShowMenuHelper(this));
		// the file a page asked for (ContentChromeClient, request code 1)
		activity.setActivityResultListener((requestCode, resultCode, data) -> {
			if (requestCode == 1 && mUploadMessage != null) {
				mUploadMessage.onReceiveValue(data != null && resultCode == Activity.RESULT_OK ? data.getData() : null);
				mUploadMessage = null;
			}
		});

		if (info != null) {
			// the page that came with the Intent is shown at once; later pages come from the net
			showCallback.invoke();
			showContent(info);
		} else {
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/** Takes a loaded content page: remembers its actions and original address, then shows it. */
	public final void showContent(HtmlPageInfo info) {
		contentshowInfo = info;
		itemGroup.items.clear();
		if (info.menuList != null) {
			itemGroup.items.addAll(info.menuList);
		}
		// a content page taken from a web address can also be opened as the original page
		OrgURL = url.startsWith("http") ? url : "";
		webUrl = OrgURL.equals("") ? null : OrgURL;
		if (CurrentPage == 1) {
			webcontent = new StringBuilder();
		}
		webcontent.append(info.content == null || info.content.html == null ? "" : info.content.html);
		IsOrgURL = false;
		if (!fromHistory) {
			historyforward.clear();
			historyback.push(new HistoryItem(url, true, false));
		}
		fromHistory = false;
		mHandler.post(new LoadHtmlTask(this));
		if (mMenu != null) {
			reloadMenu(!OrgURL.equals(""));
		}
	}

	/** The page shown in the web view: the content so far, in the reader's text size and colours. */
	public final String getHtml() {
		int txtSize = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		String fontSize = "16px";
		if (txtSize == android.R.style.TextAppearance_Medium) {
			fontSize = "19px";
		} else if (txtSize == android.R.style.TextAppearance_Large) {
			fontSize = "22px";
		}
		boolean showImg = p.getInt("ShowImg", 1) == 1;
		StringBuilder html = new StringBuilder();
		html.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>");
		html.append("<meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:")
				.append(fontSize).append(";word-wrap:break-word;");
		if (NightMode) {
			html.append("background-color:#1e1e1e;color:#a0a0a0;");
		}
		html.append("}");
		if (!showImg) {
			html.append("img{display:none;}");
		}
		html.append("</style></head><body>").append(webcontent).append("</body></html>");
		return html.toString();
	}

	/** Goes back one page in the view's own history. */
	public final void back() {
		if (historyback.size() <= 1) {
			return;
		}
		historyforward.push(historyback.pop());
		HistoryItem prev = (HistoryItem) historyback.peek();
		openHistory(prev);
		forward.setImageResource(R.drawable.button_icon_browserforward);
	}

	public final void forward() {
		if (historyforward.isEmpty()) {
			if (webView.canGoForward()) {
				webView.goForward();
			}
			return;
		}
		HistoryItem next = (HistoryItem) historyforward.pop();
		historyback.push(next);
		openHistory(next);
		if (historyforward.isEmpty() && !webView.canGoForward()) {
			forward.setImageResource(R.drawable.button_icon_browserforward_lock);
		}
	}

	private void openHistory(HistoryItem item) {
		IsOrgURL = item.isOrgUrl;
		if (item.isContent) {
			// the content of that address is fetched again
			url = item.url;
			CurrentPage = 1;
			fromHistory = true;
			new Thread(loadContent).start();
		} else {
			webView.loadUrl(item.url);
		}
	}

	/** Refresh: an original web page reloads in place; fetched content is requested again past the cache. */
	public final void refresh() {
		if (IsOrgURL) {
			reloadCallback.invoke();
		} else {
			Refresh = "1";
			CurrentPage = 1;
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/** Builds the options menu; the open-in-browser entry only when the content has an original address. */
	public final void reloadMenu(boolean hasOrgUrl) {
		if (mMenu == null) {
			return;
		}
		mMenu.clear();
		mMenu.add(0, 1, 1, context.getString(p.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode))
				.setOnMenuItemClickListener(new NightModeToggleListener(this));
		mMenu.add(0, 2, 2, context.getString(p.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on))
				.setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		mMenu.add(0, 3, 3, context.getString(p.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off))
				.setOnMenuItemClickListener(new ShowImgToggleListener(this));
		mMenu.add(0, 4, 4, context.getString(R.string.seltextsize))
				.setOnMenuItemClickListener(new TextSizeMenuListener(this));
		if (hasOrgUrl) {
			mMenu.add(0, 5, 5, context.getString(R.string.openinbrowser))
					.setOnMenuItemClickListener(new OpenWebUrlListener(this));
		}
		mMenu.add(0, 6, 6, context.getString(R.string.close))
				.setOnMenuItemClickListener(new CloseOptionsMenuListener(this));
	}

	/**
	 * A failed load: offers the status's actions, then a retry unless the error is fatal. Called
	 * from the loading thread, so the dialog is shown through mHandler.
	 */
	public final void GetActionDialog(Context c, AddressApiResult info) {
		CharSequence[] items = ListScreens.resultEntries(c, info);
		AlertDialog.Builder builder = new AlertDialog.Builder(c)
				.setIcon(R.drawable.icon32x32)
				.setTitle(info.message)
				.setItems(items, new ItemChoiceListener(this, info, c, items));
		mHandler.post(new ShowDialogTask(this, builder));
	}
}
