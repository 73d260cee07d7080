package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.ItemClickListener9;
import unnamed.LoadingDialog;
import unnamed.ModuleCallback;
import unnamed.ModuleContentRunnable;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleLoadRunnable;
import unnamed.ModulePage;
import unnamed.ModuleReloadListener;
import unnamed.ModuleWebViewClient;
import unnamed.UrlConfig;
import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;

/**
 * A module page inside BaseActivity (an action with a moduleId): the page's custom HTML in a web
 * view, or its modules (ModulePageLayout) over the page background. The page comes with the
 * Intent, or is loaded by ModuleLoadRunnable.
 */
public class ModulePageView extends RelativeLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private ModulePage moduleData;
	private boolean loading;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private ModuleLoadRunnable loadTask;

	private final ScrollView bgLayout;
	private final ModulePageLayout dataProvider;
	private final WebView webView;

	public ModulePageView(Context context) {
		super(context);
		bgLayout = new ScrollView(context);
		dataProvider = new ModulePageLayout(context);
		bgLayout.addView(dataProvider);
		addView(bgLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		webView = new WebView(context);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		webView.setVisibility(GONE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the page that came with the Intent; without one, loads it. */
	public final void init(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.actionItem = item;
		progressDialog = LoadingDialog.create(activity);
		loadTask = new ModuleLoadRunnable(this);
		activity.setResumeListener(new ModuleCallback(this));
		activity.setReturnListener(new ModuleReloadListener(this));
		if (page != null) {
			moduleData = page;
			activity.showHeaderAndList(page.title, page.menuList);
			showContent(this);
		} else {
			reload(this);
		}
	}

	/** A failed load: the result's actions, a refresh entry and a cancel entry. */
	public final void showResult(Context context, AddressApiResult result) {
		loading = false;
		progressDialog.dismiss();
		int count = result.actions.size();
		CharSequence[] choices = new CharSequence[count + 2];
		for (int i = 0; i < count; i++) {
			choices[i] = result.actions.get(i).title;
		}
		choices[count] = context.getString(R.string.refresh);
		choices[count + 1] = context.getString(R.string.cancel);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(choices, new ItemClickListener9(this, result, context, choices)).show();
	}

	/** Loads the page again from the server. */
	public static void reload(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Puts the loaded page on screen, on the UI thread. */
	public static void showContent(ModulePageView view) {
		view.handler.post(new ModuleContentRunnable(view));
	}

	/** Brings the header and menu up to date with the page. */
	public static void refreshView(ModulePageView view) {
		if (view.activity != null && view.moduleData != null)
			view.activity.showHeaderAndList(view.moduleData.title, view.moduleData.menuList);
		view.invalidate();
	}

	/** The activity that shows the page. */
	public static BaseActivity getContext(ModulePageView view) {
		return view.activity;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean value) {
		view.loading = value;
	}

	public static ModulePage getModuleData(ModulePageView view) {
		return view.moduleData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.moduleData = page;
	}

	/** The address the page reloads from: the action's url, else its module page's address. */
	public static String getPageUrl(ModulePageView view) {
		if (!view.actionItem.sourceId.equals(""))
			return view.actionItem.sourceId;
		return UrlConfig.getBaseUrl(view.activity, "") + "/content/ModulePage." + UrlConfig.extension
				+ "?ModulePageID=" + view.actionItem.modulePageId + view.actionItem.actionParam;
	}

	public static int getPageType(ModulePageView view) {
		return view.actionItem.showType;
	}

	public static View getBgLayout(ModulePageView view) {
		return view.bgLayout;
	}

	public static ModulePageLayout getDataProvider(ModulePageView view) {
		return view.dataProvider;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}
}
