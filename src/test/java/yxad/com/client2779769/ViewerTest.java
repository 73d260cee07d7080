/*
 * Follows home items from the server's page config into the screens they open and checks each
 * screen's work against the stub server: the image viewer, media player, share screen, pay list,
 * dialer, browser, scanner and partner launch. Most tests go through tapHome, which starts main to
 * its home, taps a titled row and returns the started Intent. The test then builds the target
 * activity from that Intent, because Robolectric records started activities without creating them.
 * Results are read from shadows, toasts, dialogs and the server's records, such as last("Shares")
 * and last("Payments").
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.last;
import static yxad.com.client2779769.Screens.nextIntent;
import static yxad.com.client2779769.Screens.openHomeRow;
import static yxad.com.client2779769.Screens.started;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.tapHomeRow;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.AttachEntry;
import unnamed.UrlConfig;
import yxad.com.client2779769.view.CListFullView;

/**
 * Image viewer, media player, share, pay list and the system actions (call, web site, scan, launch)
 * from the home items of the server's page config, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
	/**
	 * The main activity that the last tap call started. It stays null in tests that never call
	 * tap.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		startServer();
		// The image host that the app names itself is reached through the JVM's proxy: the replacement.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "18080");
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).commit();
	}

	@After
	public void tearDown() {
		stopServer();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	// ---- image viewer (11) ----

	@Test
	public void imageViewerShowsTheImageAndSavesIt() throws Exception {
		// A mounted card lets the save write into the Download directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent intent = tapHome("图片欣赏");
		assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("6", intent.getStringExtra("SourceID"));
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();

		String url = shadowOf(find(viewer, WebView.class)).getLastLoadedUrl();
		// The viewer loads IMAGE_SHOW_URL followed by the source id 6 and further parameters that
		// include the login string.
		assertTrue(url, url.startsWith(ImageViewerActivity.IMAGE_SHOW_URL + "6&"));
		assertTrue(url, url.contains(DEMO_LOGIN));

		// The option button hides and shows the bottom menu.
		GridView menu = find(viewer, GridView.class);
		assertEquals(View.VISIBLE, menu.getVisibility());
		// The top bar is the second child of the menu's parent, and its third child is the option
		// button. These indexes follow the viewer's layout order.
		ViewGroup topBar = (ViewGroup) ((ViewGroup) menu.getParent()).getChildAt(1);
		topBar.getChildAt(2).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		topBar.getChildAt(2).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());

		// Save: the original picture comes from the image host (the replacement) into Download.
		menu.getAdapter().getView(1, null, menu).performClick();
		assertEquals(viewer.getString(R.string.ready2save), ShadowToast.getTextOfLatestToast());
		String saved = viewer.getString(R.string.messagestring3) + "\uff1a";
		assertTrue("saved", waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith(saved), 10000));
		// The part of the toast after the messagestring3 prefix and its colon is the saved file's
		// path.
		File file = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
		assertTrue(file.getPath(), file.getPath().endsWith(".png"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
		// The picture saved is the original from the image host, 320 pixels wide.
		assertEquals(320, ImageIO.read(file).getWidth());
	}

	@Test
	public void savingWithoutAStorageCardSavesNothing() {
		// With the card removed, the viewer is built directly from a SourceID of 6, without a
		// home.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "6");
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		GridView menu = find(viewer, GridView.class);
		menu.getAdapter().getView(1, null, menu).performClick();
		// A fixed 500 ms pump gives a save time to show a second toast. The count of 1 proves only
		// the error toast appeared.
		waitFor(() -> false, 500);
		assertEquals(viewer.getString(R.string.errorstring8), ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void postPictureOpensFullSizeInTheViewer() {
		// The home's post list; a tap on a post's picture opens its preview with the picture's address.
		BaseActivity list = openHomeRow("微博动态");
		// The full-list view's first child is the ListView of posts.
		ListView posts = (ListView) find(list, CListFullView.class).getChildAt(0);
		posts.getAdapter().getView(0, null, posts).findViewById(R.id.Picture).performClick();
		ImageViewDialogActivity dialog = started(list, ImageViewDialogActivity.class);
		String picture = "http://127.0.0.1:18080/images/p1.png";
		assertEquals(picture, dialog.getIntent().getStringExtra("SourceID"));

		// Its 查看 opens the viewer, which shows the picture at that address as it is.
		TextView view = (TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals(dialog.getString(R.string.lookover), view.getText().toString());
		view.performClick();
		assertTrue(dialog.isFinishing());
		ImageViewerActivity viewer = started(dialog, ImageViewerActivity.class);
		// The viewer loads the picture address unchanged, not wrapped in IMAGE_SHOW_URL.
		assertEquals(picture, shadowOf(find(viewer, WebView.class)).getLastLoadedUrl());
	}

	// ---- media player (16) ----

	@Test
	public void mediaPlayerPlaysPausesAndSeeks() {
		Intent intent = tapHome("视频介绍");
		assertEquals(MediaPlayerActivity.class.getName(), intent.getComponent().getClassName());
		String media = intent.getStringExtra("SourceID");
		assertEquals("http://127.0.0.1:18080/media/intro.mp4", media);
		// The device's player knows this media: 4 minutes.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(240000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		// Idling runs the player's prepare and start, after which it reports playing.
		shadowOf(getMainLooper()).idle();

		assertTrue("playing", MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getTimeText(player).getVisibility());

		ImageView button = MediaPlayerActivity.getPlayButton(player);
		button.performClick();
		assertFalse("paused", MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.video_play, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertTrue("playing again", MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.video_pause, shadowOf(button.getDrawable()).getCreatedFromResId());

		// Dragging the bar to the middle seeks to the middle of the media.
		SeekBar bar = MediaPlayerActivity.getSeekBar(player);
		// Progress 50 is half the bar, so the seek lands near 120000 ms, half of 240000. The
		// assertion allows 1000 ms either way.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		shadowOf(getMainLooper()).idle();
		assertEquals(120000, MediaPlayerActivity.getPlayer(player).getCurrentPosition(), 1000);

		// The clock shows position and length once a second.
		assertTrue("time shown", waitFor(() -> MediaPlayerActivity.getTimeText(player).getText().toString().endsWith(" / 4:00"), 5000));
	}

	// ---- share screen and home share (104) ----

	@Test
	public void shareScreenSendsTheTextAndLinkAndOpensTheServersForm() {
		// The content page's share button opens the share screen.
		Intent intent = tapHome("关于我们");
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		page.findViewById(R.id.share).performClick();
		Intent shareIntent = shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), shareIntent.getComponent().getClassName());
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
		GridView grid = find(share, GridView.class);
		// The share screen offers three channels. Position 2 is the server-posted channel;
		// position 0 goes through the sharing app.
		assertEquals(3, grid.getAdapter().getCount());
		click(grid, 2); // to the microblog: the server posts it

		// The share thread starts the form, then finishes the share screen.
		assertTrue("form asked for", waitFor(() -> shadowOf(share).peekNextStartedActivity() != null && share.isFinishing(), 10000));
		Intent form = shadowOf(share).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(3, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		ActionData data = (ActionData) form.getSerializableExtra("ApiFormShowList");
		// The form's first attachment holds the title, a space, and the page link ending in the
		// page's ZID, ActionID and SourceID.
		String text = ((AttachEntry) data.attachments.get(0)).value;
		assertTrue(text, text.startsWith("关于我们 "));
		assertTrue(text, text.endsWith("/content/Page.aspx?ZID=1&ActionID=3&SourceID=3"));
		assertTrue(share.isFinishing());

		// last returns the newest record the server stored under Shares.
		Map<String, Object> sent = last("Shares");
		assertEquals("关于我们", sent.get("Title"));
		assertEquals(3L, sent.get("ShareType"));
		assertEquals(DEMO_LOGIN, sent.get("LoginStr"));
	}

	@Test
	public void shareScreenShowsTheServersRefusal() {
		// An empty page title makes the server refuse, and its message is shown in a dialog.
		ShareActivity share = shareScreen("");
		click(find(share, GridView.class), 2);
		waitForDialog("没有要分享的内容");
		assertFalse(ShareActivity.isSharing(share));
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void sharingAppChannelsNeedTheSharingApp() {
		// The share SDK finds no sharing app on this device.
		ShareActivity share = shareScreen("关于我们");
		click(find(share, GridView.class), 0);
		waitForDialog(share.getString(R.string.msg_share_installwx));
		// No Shares key means the server never received a share.
		assertNull(StubServer.data().get("Shares"));
	}

	@Test
	public void homeShareSendsTheTextLinkAndThumbnailThroughTheSharingApp() {
		// The app's static SDK handle is saved so the finally block can restore it for later
		// tests.
		IWXAPI sdk = MyApplication.wxApi;
		List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();
		// The sharing app, installed: it takes what the SDK hands it.
		MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
				(proxy, method, args) -> {
					// The proxy records every sendReq request and answers true to boolean methods,
					// so the app sees an installed sharing app.
					if (method.getName().equals("sendReq")) {
						sent.add((SendMessageToWX.Req) args[0]);
					}
					// Methods with other return types get null.
					return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
				});
		try {
			tap("分享给好友");
			assertTrue("sent", waitFor(() -> !sent.isEmpty(), 10000));
		} finally {
			MyApplication.wxApi = sdk;
		}
		SendMessageToWX.Req request = sent.get(0);
		assertEquals("分享给好友", request.message.title);
		assertEquals("一个好用的应用", request.message.description);
		assertEquals("http://127.0.0.1:18080/download/client.apk", ((WXWebpageObject) request.message.mediaObject).webpageUrl);
		assertEquals(SendMessageToWX.Req.WXSceneSession, request.scene);
		// A thumbnail is present, built from the server's picture.
		assertNotNull("thumbnail from the server's picture", request.message.thumbData);
	}

	@Test
	public void homeShareAsksForTheSharingApp() {
		// With the real SDK no sharing app is found, so the install prompt appears.
		tap("分享给好友");
		waitForDialog(home.getString(R.string.msg_share_installwx));
	}

	// ---- pay list (15): billing stand-ins leave everything unpaid ----

	@Test
	public void walletPaymentIsCancelledAndStaysUnpaid() {
		// Registers the wallet package before the pay list opens, so row 0 hands the order to it.
		installWallet();
		PaylistActivity list = payList();
		click(find(list, ListView.class), 0);

		waitForDialog(list.getString(R.string.alpay_error_6001));
		assertFalse(list.isFinishing());
		Map<String, Object> payment = last("Payments");
		assertEquals("10", payment.get("SourceID"));
		assertEquals(1L, payment.get("PayType"));
		// The order is recorded as SourceID "10", PayType 1, and remains unpaid.
		assertEquals(false, payment.get("Paid"));
	}

	@Test
	public void walletAnswerWithAForeignSignatureIsRejected() {
		installWallet();
		PaylistActivity list = payList();
		click(find(list, ListView.class), 0);
		// The cancel dialog is dismissed before the handler receives the next answer.
		waitForDialog(list.getString(R.string.alpay_error_6001)).dismiss();

		// A "paid" answer whose signature the server's key does not vouch for.
		String answer = "resultStatus={9000};memo={};result={out_trade_no=\"10000001\"&success=\"true\""
				+ "&sign_type=\"RSA\"&sign=\"AAAA\"}";
		// Message what 1 carries the answer string to the pay list's handler, as a wallet result
		// would arrive. The "AAAA" signature fails the server key's check.
		PaylistActivity.getHandler(list).obtainMessage(1, answer).sendToTarget();
		waitForDialog(list.getString(R.string.check_sign_failed));
		assertFalse(list.isFinishing());
	}

	@Test
	public void walletMissingOffersItsInstall() {
		PaylistActivity list = payList();
		click(find(list, ListView.class), 0);
		waitForDialog(list.getString(R.string.confirm_install));
		// No Payments key means no order was requested from the server.
		assertNull("no order asked for", StubServer.data().get("Payments"));
	}

	@Test
	public void cardPaymentOffersThePluginDownload() {
		PaylistActivity list = payList();
		// Row 1 is the card payment. Its order is recorded before the plugin prompt appears.
		click(find(list, ListView.class), 1);

		AlertDialog dialog = waitForDialog(list.getString(R.string.msg_install_unionpay));
		assertEquals(false, last("Payments").get("Paid"));
		assertEquals(2L, last("Payments").get("PayType"));
		// The positive button opens the plugin download URL with ACTION_VIEW.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		Intent download = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:18080/pay/PayPlugin.apk", download.getDataString());
	}

	// ---- system actions ----

	@Test
	public void callOpensTheDialer() {
		Intent intent = tapHome("联系电话");
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		// The dial Intent carries the number as a tel: URI.
		assertEquals("tel:4001234567", intent.getDataString());
	}

	@Test
	public void webSiteOpensInTheBrowser() {
		Intent intent = tapHome("访问网站");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1:18080/web/About.html", intent.getDataString());
	}

	@Test
	public void scanStartsTheScannerWhichReturnsNothing() {
		Intent intent = tapHome("扫一扫");
		assertEquals("com.google.zxing.client.android.CaptureActivity", intent.getComponent().getClassName());
		// The scan item has action type 103 and starts the scanner activity by class name.
		assertEquals(103, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
		Activity scanner = Robolectric.buildActivity(com.google.zxing.client.android.CaptureActivity.class, intent).setup().get();
		// The scanner finishes at once with RESULT_CANCELED, and the home stays open.
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
		assertFalse(home.isFinishing());
	}

	@Test
	public void launchStartsTheInstalledApp() {
		ComponentName partner = new ComponentName("com.example.partner", "com.example.partner.MainActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The component is registered with a MAIN/LAUNCHER filter, so the package manager can
		// resolve a launch Intent for the partner package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(partner);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(partner, filter);
		Intent intent = tapHome("合作应用");
		// With the app installed, the tap starts the partner's launcher activity directly.
		assertEquals(partner, intent.getComponent());
	}

	@Test
	public void launchWithoutTheAppOpensTheItemsPage() {
		Intent intent = tapHome("合作应用");
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		// Without the app, the item falls back to a BaseActivity page of action type 14, whose
		// HTML asks the user to install the partner app.
		assertEquals(14, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WebView web = find(page, WebView.class);
		assertTrue("the item's page", waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
				&& shadowOf(web).getLastLoadDataWithBaseURL().data.contains("请先安装合作伙伴的应用"), 10000));
	}

	// ---- helpers ----

	/** Starts main to its home, taps the home item with this title and returns the Intent it starts. */
	private Intent tapHome(String title) {
		// nextIntent pops the Intent that the tapped home started.
		tap(title);
		return nextIntent(home);
	}

	/** Starts main to its home and taps the home item with this title. */
	private void tap(String title) {
		// Each call starts a fresh main and rebinds the home field to it.
		home = home();
		tapHomeRow(home, title);
	}

	/** The share screen as a content page's share button opens it (ShareClickListener2), for the home's "关于我们". */
	private static ShareActivity shareScreen(String pageTitle) {
		ActionItem page = new ActionItem();
		// The fields match the page link checked above: ZID=1, ActionID=3, SourceID=3.
		page.actionType = 2;
		page.zid = 1;
		page.actionId = 3;
		page.sourceId = "3";
		page.title = "关于我们";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		intent.putExtra("ActionItem", page);
		// The Title extra is the text being shared. An empty value makes the server refuse.
		intent.putExtra("Title", pageTitle);
		// UrlConfig.loginStr is set directly because no main runs here to set it.
		UrlConfig.loginStr = DEMO_LOGIN;
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private PaylistActivity payList() {
		Intent intent = tapHome("支付方式");
		assertEquals(PaylistActivity.class.getName(), intent.getComponent().getClassName());
		PaylistActivity list = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
		ListView rows = find(list, ListView.class);
		// The pay list has two rows, the wallet at 0 and the card at 1.
		assertEquals(2, rows.getAdapter().getCount());
		// The first TextView in row 0 must show paytype_wallet.
		assertEquals(list.getString(R.string.paytype_wallet), Screens.find(rows.getAdapter().getView(0, null, rows), TextView.class).getText().toString());
		return list;
	}

	/** The wallet app that pay type 1 hands the order to. */
	private static void installWallet() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.payservice";
		// The package is installed with an ApplicationInfo that carries the same package name.
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static void click(AdapterView<?> view, int position) {
		View row = view.getAdapter().getView(position, null, (ViewGroup) view);
		// A ListView row is clicked on the row view itself. A grid cell goes through
		// performItemClick, which reaches the grid's item listener.
		if (view instanceof ListView) {
			row.performClick(); // the pay rows carry their own click listener
		} else {
			view.performItemClick(row, position, position);
		}
	}

	/** The first view of the type in the activity's window. */
	private static <T extends View> T find(Activity activity, Class<T> type) {
		// Searches the whole decor view and returns the first view of the type that Screens.find
		// meets.
		return Screens.find(activity.getWindow().getDecorView(), type);
	}
}
