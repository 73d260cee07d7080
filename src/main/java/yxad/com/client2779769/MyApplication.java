package yxad.com.client2779769;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import unnamed.DelayedInitTask;
import unnamed.DynamicItem;

/**
 * The application: keeps the open activities so the app can close them all at once, and the
 * values that screens share (login, cart count, the share service).
 */
public class MyApplication extends Application {

	/** The running application, set in onCreate. */
	public static MyApplication instance;

	/** The share service; null when it is not set up. */
	public static IWXAPI wxApi;

	/** Template of the home page; 26 draws the footer with a badge and no options cell. */
	public static int templateId;
	public static int cartCount;

	public static boolean isLoggedIn;
	public static boolean loginChecked;
	public static boolean followEnabled;
	public static long loginUserId;
	public static String loginUserName = "";
	public static String loginSession = "";
	/** The shop user of the last phone login. */
	public static DynamicItem.Person weShopUser;

	/** The two links of the about screen, from the page config. */
	public static String firstUrl = "";
	public static String secondUrl = "";
	/** The page config's groups, which "actionitems:N" links in the web pages open. */
	public static ArrayList categories = new ArrayList();

	/** False once the map service refused the key. */
	public boolean permissionGranted = true;

	private final ArrayList<Activity> activities = new ArrayList<Activity>();
	/** True for two seconds after the first back press on the last screen. */
	private boolean busy;
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.shareappid));
		wxApi.registerApp(getString(R.string.shareappid));
	}

	public static void setBusy(MyApplication application, boolean value) {
		application.busy = value;
	}

	public void addActivity(Activity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing())
				activities.remove(i);
		}
		activities.add(activity);
	}

	/** Back on the last screen: the first press asks for a second one, the second closes the app. */
	public void handleBack() {
		if (busy) {
			exit();
			return;
		}
		busy = true;
		Toast.makeText(this, R.string.pressagaintoexit, Toast.LENGTH_SHORT).show();
		handler.postDelayed(new DelayedInitTask(this), 2000);
	}

	/** Closes every open activity. */
	public void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing())
				activity.finish();
		}
		activities.clear();
	}
}
