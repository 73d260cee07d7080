package yxad.com.client2779769;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppSetting;
import unnamed.CartCountTask;
import unnamed.Category;
import unnamed.DownloadConfirmListener2;
import unnamed.FadeOutRunnable2;
import unnamed.FileChooserChromeClient2;
import unnamed.GridAdapter;
import unnamed.GroupOpenRunnable;
import unnamed.HideOnTouchListener;
import unnamed.HttpHelper;
import unnamed.IconLoadTask3;
import unnamed.ImageLoader;
import unnamed.ItemOpenRunnable;
import unnamed.LocationUpdateListener;
import unnamed.LoginCheckTask;
import unnamed.MainErrorDialogRunnable;
import unnamed.MainPageLoader;
import unnamed.MainWebViewClient;
import unnamed.PreferenceHelper;
import unnamed.PushRegisterRunnable;
import unnamed.StartUpLoader;
import unnamed.UpdateInfo;
import unnamed.UpdatePromptRunnable;
import unnamed.UrlConfig;
import yxad.com.client2779769.component.ModulePageLayout;

/**
 * The launcher. It shows the splash, lets StartUpLoader settle the login (stored, auto-register or
 * a prompt), then loads the page config from the server and lets MainPageLoader build the home
 * screen: custom HTML, a module page, or a menu grid or list, with a footer of tabs.
 */
public class main extends Activity {

	/** The UI thread's handler; the start-up threads post every view change through it. */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/** StartUpLoader waits on it until a login string is known. */
	private static CountDownLatch latch = new CountDownLatch(1);
	/** The "login" preferences, set by StartUpLoader. */
	private static PreferenceHelper preferences;
	/** True once a login string is stored or made in this process. */
	public static boolean registered;
	/** The push token that the push service hands out. */
	public static String tsid = "";
	private static boolean initialized;

	/** Loads the footer and module images. */
	public ImageLoader imageLoader;

	private boolean loading;
	private boolean splashLoaded;
	private AppSetting pageData;
	private ArrayList<HashMap<String, Object>> menuData = new ArrayList<HashMap<String, Object>>();
	private ArrayList footerItems = new ArrayList();
	private GridAdapter footerAdapter;
	private CartCountTask countTask;
	private LoginCheckTask loginCheckTask;
	private Location location;
	private LocationManager locationManager;
	private ValueCallback<Uri> uploadCallback;

	private GridView menuGrid;
	private ListView menuList;
	private GridView footerGrid;
	private WebView webView;
	private ScrollView moduleLayout;
	private ModulePageLayout moduleBuilder;
	private ImageView splashView;
	private Runnable hideSplashRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		imageLoader = new ImageLoader(this);

		menuGrid = (GridView) findViewById(R.id.menugrid);
		menuList = (ListView) findViewById(R.id.menulist);
		footerGrid = (GridView) findViewById(R.id.footerList);
		moduleLayout = (ScrollView) findViewById(R.id.moduleview);
		moduleBuilder = new ModulePageLayout(this);
		moduleLayout.addView(moduleBuilder);
		splashView = (ImageView) findViewById(R.id.splashad);
		hideSplashRunnable = new FadeOutRunnable2(this);
		splashView.setOnTouchListener(new HideOnTouchListener(this));

		// MainWebViewClient syncs the cookies once the custom HTML has loaded.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.mainwebview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Images load once the page has finished (MainWebViewClient).
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadConfirmListener2(this));

		start();
	}

	/** A fresh start: the login first, then the content. */
	private void start() {
		latch = new CountDownLatch(1);
		initialized = false;
		pageData = null;
		setLoading(this, true);
		new Thread(new StartUpLoader(this)).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A screen that changed the account asks for the home screen to be built again.
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			findViewById(R.id.splash).setVisibility(View.VISIBLE);
			footerAdapter = null;
			setLoading(this, true);
			new Thread(contentLoader(this)).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1: {
			// Back from the login or register screen that the no-login prompt opened.
			String loginStr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			if (loginStr.equals("")) {
				latch.countDown();
				finish();
				break;
			}
			UrlConfig.loginStr = loginStr;
			registered = true;
			onAutoRegistered(this);
			latch.countDown();
			break;
		}
		case 3:
			// A file picked for the page's file input.
			if (uploadCallback != null) {
				Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
				webView.goBack();
			} else {
				MyApplication.instance.handleBack();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		imageLoader.release();
	}

	// ---- start-up, called by StartUpLoader, RegisterTask and the dialogs ----

	public static Handler handler() {
		return handler;
	}

	public static CountDownLatch latch() {
		return latch;
	}

	public static PreferenceHelper prefs() {
		return preferences;
	}

	public static void setPreferences(main activity, PreferenceHelper helper) {
		preferences = helper;
	}

	/** A login string is known (stored, logged in or auto-registered): register for push messages. */
	public static void onAutoRegistered(Context context) {
		if (preferences == null)
			preferences = new PreferenceHelper(context.getSharedPreferences("login", Context.MODE_PRIVATE));
		new Thread(new PushRegisterRunnable(context.getApplicationContext())).start();
	}

	/** Called by StartUpLoader once logged in: load the page config, and check for an update. */
	public static void startMainContent(main activity) {
		handler.post(new LocationStart(activity));
		new Thread(contentLoader(activity)).start();
		new Thread(new UpdateCheck(activity)).start();
	}

	/** The loader of the page config; it posts MainPageLoader, or an error dialog that can retry. */
	public static Runnable contentLoader(main activity) {
		return new ContentLoader(activity);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
		if (services == null)
			return false;
		for (ActivityManager.RunningServiceInfo info : services) {
			if (info.service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	// ---- state ----

	public static void setLoading(main activity, boolean value) {
		activity.loading = value;
	}

	/** True while the page config is loading or once it is shown. */
	public static boolean contentLoaded(main activity) {
		return activity.loading || initialized;
	}

	public static void setInitialized(boolean value) {
		initialized = value;
	}

	public static boolean isLoggedIn(main activity) {
		return !UrlConfig.loginStr.equals("");
	}

	public static AppSetting pageData(main activity) {
		return activity.pageData;
	}

	public static ArrayList<HashMap<String, Object>> getMenuData(main activity) {
		return activity.menuData;
	}

	public static ArrayList getFooterItems(main activity) {
		return activity.footerItems;
	}

	/** The footer shows the cart count in template 26 when it has a cart tab. */
	public static boolean isCountEnabled(main activity) {
		if (MyApplication.templateId != 26 || !isLoggedIn(activity))
			return false;
		for (Object item : activity.footerItems) {
			if (((ActionItem) item).actionType == 250)
				return true;
		}
		return false;
	}

	public static CartCountTask getCountTask(main activity) {
		return activity.countTask;
	}

	public static void setCountTask(main activity, CartCountTask task) {
		activity.countTask = task;
	}

	public static LoginCheckTask getLoginCheckTask(main activity) {
		return activity.loginCheckTask;
	}

	public static void setLoginCheckTask(main activity, LoginCheckTask task) {
		activity.loginCheckTask = task;
	}

	public static Location location(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager locationManager(main activity) {
		return activity.locationManager;
	}

	public static ValueCallback<Uri> uploadCallback(main activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(main activity, ValueCallback<Uri> callback) {
		activity.uploadCallback = callback;
	}

	public static void setSplashLoaded(main activity, boolean value) {
		activity.splashLoaded = value;
	}

	// ---- views ----

	public static GridView getMenuGrid(main activity) {
		return activity.menuGrid;
	}

	public static ListView getMenuList(main activity) {
		return activity.menuList;
	}

	public static GridView getFooterGrid(main activity) {
		return activity.footerGrid;
	}

	public static GridAdapter getFooterAdapter(main activity) {
		return activity.footerAdapter;
	}

	public static void setFooterAdapter(main activity, GridAdapter adapter) {
		activity.footerAdapter = adapter;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	/** The scrolling area that shows the module page. */
	public static View getModuleLayout(main activity) {
		return activity.moduleLayout;
	}

	public static ModulePageLayout getModuleBuilder(main activity) {
		return activity.moduleBuilder;
	}

	/** The splash picture that the page config may hand out, over the home screen. */
	public static ImageView getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplashRunnable;
	}

	/** Keeps the page config and makes the menu rows, the footer items and the splash from it. */
	private void setPageData(AppSetting setting) {
		pageData = setting;
		MyApplication.templateId = setting.templateId;
		MyApplication.firstUrl = setting.firstUrl;
		MyApplication.secondUrl = setting.secondUrl;
		MyApplication.followEnabled = setting.followEnabled;
		MyApplication.categories = setting.categories;
		menuData.clear();
		for (Object o : setting.categories) {
			Category category = (Category) o;
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("ItemImage", R.drawable.icon);
			row.put("ItemText", category.title);
			row.put("ItemComment", category.description);
			menuData.add(row);
		}
		footerItems = setting.footerItems;
		if (setting.splash != null && !setting.splash.imageUrl.equals("")) {
			splashView.setVisibility(View.VISIBLE);
			new IconLoadTask3(this, this, splashView, setting.splash.items).execute(new String[] { setting.splash.imageUrl });
			handler.postDelayed(hideSplashRunnable, 4000);
		}
	}

	/**
	 * Opens what the notification that started main points at (AlarmOpenListener's ZhuiType and
	 * ZhuiID extras), as the custom HTML's links do: 1 the page config's item at index ZhuiID,
	 * 2 the home group whose ID is ZhuiID. Only once: a reload of the home does not open it again.
	 */
	private void openNotificationTarget() {
		int type = getIntent().getIntExtra("ZhuiType", 0);
		int id = getIntent().getIntExtra("ZhuiID", 0);
		getIntent().removeExtra("ZhuiType");
		if (type == 1 && id >= 0 && id < pageData.items.size()) {
			handler.post(new ItemOpenRunnable(this, (ActionItem) pageData.items.get(id)));
		} else if (type == 2) {
			for (Object o : pageData.categories) {
				if (((Category) o).id == id) {
					handler.post(new GroupOpenRunnable(this, (Category) o));
					break;
				}
			}
		}
	}

	/** An app in web mode opens its page over the home: HtmlModeActivity, or PhoneGap for plugin pages. */
	private void openWebMode() {
		if (pageData.webMode != null) {
			startActivity(new Intent(this, HtmlModeActivity.class).putExtra("WebModeInfo", pageData.webMode)
					.putExtra("advInfo", pageData.adv));
		} else if (!pageData.phoneGapUrl.equals("")) {
			startActivity(new Intent(this, PhoneGap.class).putExtra("url", pageData.phoneGapUrl)
					.putExtra("advInfo", pageData.adv));
		}
	}

	/** Reads the page config on a worker thread and hands it to MainPageLoader. */
	private static final class ContentLoader implements Runnable {
		private final main activity;

		ContentLoader(main activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				String url = UrlConfig.getBaseUrl(activity, "") + "/index/Main." + UrlConfig.extension + "?"
						+ UrlConfig.getCommonParams(activity);
				final AppSetting setting = new AppSetting(HttpHelper.fetchJsonCached(activity, url, 0, true, true));
				if (!setting.status.success)
					throw new Exception(setting.status.message);
				handler.post(new Runnable() {
					@Override
					public void run() {
						activity.setPageData(setting);
						new MainPageLoader(activity).run();
						activity.openNotificationTarget();
						activity.openWebMode();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				setLoading(activity, false);
				String message = e.getMessage() == null ? activity.getString(R.string.errorstring6) : e.getMessage();
				handler.post(new MainErrorDialogRunnable(activity, new Exception(message)));
			}
		}
	}

	/**
	 * Asks /utility/Update for a newer version and prompts it (UpdatePromptRunnable) until the
	 * prompt's first button has been pressed for that version (NotifyLastID).
	 */
	private static final class UpdateCheck implements Runnable {
		private final main activity;

		UpdateCheck(main activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				UpdateInfo info = ApiClient.checkUpdate(activity);
				// A failed status means no newer version: nothing to say at start.
				if (!info.status.success || info.newVersion.equals(prefs().getString("NotifyLastID")))
					return;
				String message = activity.getString(R.string.newversion) + "：" + info.newVersion + "\n"
						+ activity.getString(R.string.updateinfo) + "：" + info.description;
				String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
				handler.post(new UpdatePromptRunnable(activity, info.downloadUrl, message, info.newVersion, today));
			} catch (Exception e) {
				// The check at start stays silent; the options screen's check reports its errors.
				e.printStackTrace();
			}
		}
	}

	/** Listens for the location, which later requests send along (LocationUpdateListener). */
	private static final class LocationStart implements Runnable {
		private final main activity;

		LocationStart(main activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
				if (manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
					activity.locationManager = manager;
					manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
							new LocationUpdateListener(activity));
				}
			} catch (SecurityException e) {
				// No location permission: requests go without one.
			}
		}
	}
}
