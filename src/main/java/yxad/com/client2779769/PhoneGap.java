package yxad.com.client2779769;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvFadeOutRunnable;
import unnamed.AdvInfo;
import unnamed.AdvPopupTask2;
import unnamed.PreferenceHelper;

/**
 * Plugin web mode: a full-screen web view whose page can call the app's plugins, opened at the
 * Intent's "url" after the popup advert (the Intent's "advInfo") has had its turn. AdvPopupTask2
 * does the advert on a worker thread; loadLatch opens when the advert image is loaded (or not
 * needed) and popupLatch when the advert is gone. main opens it when the page config names a
 * PhoneGapUrl. PluginWebView, PluginManager and PluginBridge do the plugin framework's part that
 * the code calls (the framework's served releases have no public pluginManager on their web view).
 */
public class PhoneGap extends Activity {
	public Handler handler = new Handler();
	public AdvInfo advConfig;

	private static CountDownLatch loadLatch = new CountDownLatch(1);
	private static CountDownLatch popupLatch = new CountDownLatch(1);

	private FrameLayout root;
	private LinearLayout adLayout;
	private ImageView iconView;
	private PluginWebView webView;
	private PreferenceHelper prefs;
	private boolean adShown = false;
	private Runnable hideRunnable = new AdvFadeOutRunnable(this);

	/** Web view with a register of the plugins that pages may call. */
	public static class PluginWebView extends WebView {
		public final PluginManager pluginManager = new PluginManager();

		public PluginWebView(Context context) {
			super(context);
		}
	}

	/** Plugin names mapped to the classes that serve them; each plugin is made on its first call. */
	public static class PluginManager {
		private final Map<String, String> services = new LinkedHashMap<String, String>();
		private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

		public void addService(String name, String className) {
			services.put(name, className);
		}

		/** Runs the action of the plugin registered under the name; null for a name not registered. */
		public String exec(PhoneGap pg, String name, String action, String args) throws Exception {
			if (!services.containsKey(name)) {
				return null;
			}
			if (!plugins.containsKey(name)) {
				plugins.put(name, (Plugin) Class.forName(services.get(name)).getDeclaredConstructor().newInstance());
			}
			return plugins.get(name).execute(pg, action, args);
		}
	}

	/** A class that pages may call by the name it is registered under. */
	public interface Plugin {
		String execute(PhoneGap pg, String action, String args) throws Exception;
	}

	/** What a page reaches as window.PhoneGap: exec(plugin, action, args) runs a registered plugin. */
	public static class PluginBridge {
		private final PhoneGap pg;

		PluginBridge(PhoneGap pg) {
			this.pg = pg;
		}

		@android.webkit.JavascriptInterface
		public String exec(String plugin, String action, String args) {
			try {
				return pg.webView.pluginManager.exec(pg, plugin, action, args);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		advConfig = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		loadLatch = new CountDownLatch(1);
		popupLatch = new CountDownLatch(1);
		root = new FrameLayout(this);
		webView = new PluginWebView(this);
		root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		setContentView(root);
		new Thread(new AdvPopupTask2(this)).start();
	}

	public static CountDownLatch loadLatch() {
		return loadLatch;
	}

	public static CountDownLatch popupLatch() {
		return popupLatch;
	}

	public static Runnable getHideRunnable(PhoneGap pg) {
		return pg.hideRunnable;
	}

	public static PreferenceHelper setPrefs(PhoneGap pg, PreferenceHelper prefs) {
		pg.prefs = prefs;
		return prefs;
	}

	public static PreferenceHelper getPrefs(PhoneGap pg) {
		return pg.prefs;
	}

	public static boolean isAdShown(PhoneGap pg) {
		return pg.adShown;
	}

	public static boolean setAdShown(PhoneGap pg, boolean shown) {
		pg.adShown = shown;
		return shown;
	}

	public static FrameLayout getRootView(PhoneGap pg) {
		return pg.root;
	}

	public static LinearLayout setRootLayout(PhoneGap pg, LinearLayout layout) {
		pg.adLayout = layout;
		return layout;
	}

	/** The advert layer: one centred, vertical layout over the web view, holding the image. */
	public static LinearLayout getAdView(PhoneGap pg) {
		return pg.adLayout;
	}

	public static ImageView setIconView(PhoneGap pg, ImageView iconView) {
		pg.iconView = iconView;
		return iconView;
	}

	public static ImageView getIconView(PhoneGap pg) {
		return pg.iconView;
	}

	public static PluginWebView getWebView(PhoneGap pg) {
		return pg.webView;
	}

	/** Sets the web view up for plugin pages. */
	public static void initPlugins(PhoneGap pg) {
		WebSettings settings = pg.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		pg.webView.setWebViewClient(new WebViewClient());
		pg.webView.setWebChromeClient(new WebChromeClient());
		pg.webView.addJavascriptInterface(new PluginBridge(pg), "PhoneGap");
	}

	public static void openUrl(PhoneGap pg, String url) {
		if (url != null && !url.equals("")) {
			pg.webView.loadUrl(url);
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
