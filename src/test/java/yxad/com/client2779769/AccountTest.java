/*
 * Drives the account and settings screens under Robolectric as a user would, against the stub
 * server. It checks each effect in three places: the server's user records, the login preferences
 * and the static UrlConfig.loginStr. Each test starts with the server up and the demo user logged
 * in. Helpers walk from main's home through the footer and options to the about dialog and the
 * account menu, whose positions 0 to 3 open user name change, password change, login and user
 * info. Outcomes are awaited with waitFor and a timeout rather than checked at once, and toasts
 * and dialogs are read through Robolectric's shadows.
 */
package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.Screens.clickRow;
import static yxad.com.client2779769.Screens.dialogShown;
import static yxad.com.client2779769.Screens.findOrNull;
import static yxad.com.client2779769.Screens.home;
import static yxad.com.client2779769.Screens.startServer;
import static yxad.com.client2779769.Screens.settingsPrefs;
import static yxad.com.client2779769.Screens.started;
import static yxad.com.client2779769.Screens.stopServer;
import static yxad.com.client2779769.Screens.waitForDialog;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UrlConfig;
import yxad.com.client2779769.view.WeShopUserInfoView;

/**
 * The account and settings screens against stubs/server, from main's home as the program opens them:
 * the footer's options → about → account management; login, register, password and user name
 * change, logout, the update check and the local settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		startServer();
		// Static flags are reset so a registration or login name left by an earlier test does not
		// carry into this one.
		main.registered = false;
		MyApplication.loginUserName = "";
		// main starts with the stored login of the seeded user "demo".
		logInAsDemo();
	}

	@After
	public void tearDown() {
		// Some tests stop the server themselves partway; this stops it in every case.
		stopServer();
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		// Position 2 of the account menu is the login screen.
		LoginActivity activity = fromAccountMenu(2, LoginActivity.class);
		fill(activity, R.id.username, "demo");
		fill(activity, R.id.password, "wrong");
		activity.findViewById(R.id.login).performClick();

		AlertDialog dialog = waitForDialog();
		assertEquals("用户名或密码错误", shadowOf(dialog).getMessage().toString());
		// The login screen stays open after a refused login.
		assertFalse(activity.isFinishing());
		// The stored login stays.
		assertEquals(DEMO_LOGIN, loginPrefs().getString("loginstr", ""));
		assertEquals(DEMO_LOGIN, UrlConfig.loginStr);
	}

	@Test
	public void loginWithAnEmptyPasswordSendsNothing() {
		LoginActivity activity = fromAccountMenu(2, LoginActivity.class);
		fill(activity, R.id.username, "demo");
		fill(activity, R.id.password, "  ");
		activity.findViewById(R.id.login).performClick();

		// The code ignores a blank field: no request, no dialog, the screen stays.
		assertFalse(waitFor(() -> activity.isFinishing() || dialogShown(), 1000));
		assertEquals(DEMO_LOGIN, loginPrefs().getString("loginstr", ""));
	}

	@Test
	public void registerThenLogIn() {
		ManageAccountActivity menu = accountMenu();
		// fromUserInfoPrompt logs out first, so the registration runs with no stored login.
		RegActivity reg = fromUserInfoPrompt(menu);
		fill(reg, R.id.regname, "newuser");
		fill(reg, R.id.regpassword, "pass01");
		fill(reg, R.id.regphone, "13800000000");
		reg.findViewById(R.id.reg).performClick();

		// A successful registration closes the form with RESULT_OK.
		assertTrue("register screen closed", waitFor(reg::isFinishing, 10000));
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		Map<String, Object> user = user("newuser");
		assertNotNull(user);
		assertEquals("pass01", user.get("Password"));
		assertEquals("13800000000", user.get("Phone"));
		// The LoginStr the server recorded for the new user is stored in the preferences and in
		// the static field alike.
		assertEquals(user.get("LoginStr"), loginPrefs().getString("loginstr", ""));
		assertEquals(user.get("LoginStr"), UrlConfig.loginStr);

		// Back on the account menu: "change account" logs in as demo, then as the new user.
		LoginActivity login = open(menu, 2, LoginActivity.class);
		fill(login, R.id.username, "demo");
		fill(login, R.id.password, "123456");
		login.findViewById(R.id.login).performClick();
		assertTrue("login screen closed", waitFor(login::isFinishing, 10000));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(DEMO_LOGIN, UrlConfig.loginStr);
		assertEquals(DEMO_LOGIN, loginPrefs().getString("loginstr", ""));
		assertEquals("demo", loginPrefs().getString("username", ""));

		login = open(menu, 2, LoginActivity.class);
		fill(login, R.id.username, "newuser");
		fill(login, R.id.password, "pass01");
		login.findViewById(R.id.login).performClick();
		assertTrue("login screen closed", waitFor(login::isFinishing, 10000));
		// Logging in as the new user replaces demo's login string with the one recorded for
		// newuser.
		assertEquals(user.get("LoginStr"), UrlConfig.loginStr);
		assertEquals("newuser", loginPrefs().getString("username", ""));
	}

	@Test
	public void registeringATakenNameKeepsTheForm() {
		RegActivity reg = fromUserInfoPrompt(accountMenu());
		fill(reg, R.id.regname, "demo");
		fill(reg, R.id.regpassword, "other");
		reg.findViewById(R.id.reg).performClick();

		// The server refuses; its message is shown and the form stays.
		waitForDialog("用户名已存在");
		assertFalse(reg.isFinishing());
		// The seeded data holds one user, so a size of 1 means nothing was added, and demo's
		// password is untouched.
		assertEquals(1, users().size());
		assertEquals("123456", user("demo").get("Password"));
		// The default "x" tells an absent key from an empty one; the empty string is what the
		// logout in fromUserInfoPrompt left.
		assertEquals("", loginPrefs().getString("loginstr", "x"));

		// Without the server the failure is shown too.
		stopServer();
		reg.findViewById(R.id.reg).performClick();
		assertTrue(waitFor(() -> dialogShown() && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
				.startsWith(reg.getString(R.string.sendcodeerror)), 20000));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void changePasswordChecksTheOldOne() {
		ChangePasswordActivity activity = fromAccountMenu(1, ChangePasswordActivity.class);
		fill(activity, R.id.oldpwd, "123456");
		fill(activity, R.id.newpwd, "654321");
		activity.findViewById(R.id.mpwdconfirm).performClick();

		// On success the screen closes and a toast confirms the change.
		assertTrue("password screen closed", waitFor(activity::isFinishing, 10000));
		assertTrue(waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
		assertEquals("654321", user("demo").get("Password"));
		// The stored password is emptied rather than updated: "" instead of the default "x".
		assertEquals("", loginPrefs().getString("password", "x"));
	}

	@Test
	public void passwordsGoInTheRequestBodyNotTheUrl() {
		List<String> seen = new ArrayList<>();
		// Each of the four paths is rerouted to a handler that records the method and body and
		// always answers success with DEMO_LOGIN, so every step succeeds whatever the stub's user
		// data says.
		for (String path : List.of("/passport/UserNameEdit", "/passport/UserPswEdit", "/passport/UserLogin", "/passport/UserReg")) {
			StubServer.route(path, req -> {
				seen.add(req.method + " " + new String(req.body, StandardCharsets.UTF_8));
				return StubServer.ok("成功", "LoginStr", DEMO_LOGIN);
			});
		}
		ManageAccountActivity menu = accountMenu();
		ChangeUsernameActivity name = open(menu, 0, ChangeUsernameActivity.class);
		fill(name, R.id.cpwd, "123456");
		fill(name, R.id.newname, "renamed");
		name.findViewById(R.id.mnameconfirm).performClick();
		assertTrue(waitFor(name::isFinishing, 10000));
		ChangePasswordActivity password = open(menu, 1, ChangePasswordActivity.class);
		fill(password, R.id.oldpwd, "123456");
		fill(password, R.id.newpwd, "654321");
		password.findViewById(R.id.mpwdconfirm).performClick();
		assertTrue(waitFor(password::isFinishing, 10000));
		LoginActivity login = open(menu, 2, LoginActivity.class);
		fill(login, R.id.username, "demo");
		fill(login, R.id.password, "654321");
		login.findViewById(R.id.login).performClick();
		assertTrue(waitFor(login::isFinishing, 10000));
		// This step logs out through the user info screen before registering; that request goes to
		// none of the four recorded paths, as the count of four below shows.
		RegActivity reg = fromUserInfoPrompt(menu);
		fill(reg, R.id.regname, "newuser");
		fill(reg, R.id.regpassword, "pass01");
		reg.findViewById(R.id.reg).performClick();
		assertTrue(waitFor(reg::isFinishing, 10000));

		// Entries follow the order of the actions; each prefix checks the method and the first
		// fields in order, and the trailing & shows that more parameters follow.
		assertEquals(4, seen.size());
		assertTrue(seen.get(0), seen.get(0).startsWith("POST PassWord=123456&NewUserName=renamed&"));
		assertTrue(seen.get(1), seen.get(1).startsWith("POST OldPassWord=123456&NewPassWord=654321&"));
		assertTrue(seen.get(2), seen.get(2).startsWith("POST u=demo&p=654321&"));
		assertTrue(seen.get(3), seen.get(3).startsWith("POST UserName=newuser&PassWord=pass01&"));
	}

	@Test
	public void changePasswordWithAWrongOldOneShowsTheServersMessage() {
		ChangePasswordActivity activity = fromAccountMenu(1, ChangePasswordActivity.class);
		fill(activity, R.id.oldpwd, "000000");
		fill(activity, R.id.newpwd, "654321");
		activity.findViewById(R.id.mpwdconfirm).performClick();

		// A refused change is reported by a toast, not a dialog, and the screen stays open.
		assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(activity.isFinishing());
		assertEquals("123456", user("demo").get("Password"));
	}

	@Test
	public void changePasswordWithAnEmptyNewOneShowsTheServersMessage() {
		ChangePasswordActivity activity = fromAccountMenu(1, ChangePasswordActivity.class);
		fill(activity, R.id.oldpwd, "123456");
		activity.findViewById(R.id.mpwdconfirm).performClick();

		assertTrue(waitFor(() -> "新密码不能为空".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(activity.isFinishing());
		assertEquals("123456", user("demo").get("Password"));
	}

	@Test
	public void changeUsernameStoresTheNewName() {
		ChangeUsernameActivity activity = fromAccountMenu(0, ChangeUsernameActivity.class);
		fill(activity, R.id.cpwd, "123456");
		fill(activity, R.id.newname, "renamed");
		activity.findViewById(R.id.mnameconfirm).performClick();

		assertTrue("user name screen closed", waitFor(activity::isFinishing, 10000));
		assertTrue(waitFor(() -> "用户名修改成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
		// Renaming moves the record: no user named demo remains, and "renamed" carries demo's
		// login string.
		assertNull(user("demo"));
		assertEquals(DEMO_LOGIN, user("renamed").get("LoginStr"));
		assertEquals("renamed", loginPrefs().getString("username", ""));
		assertEquals(DEMO_LOGIN, loginPrefs().getString("loginstr", ""));
	}

	@Test
	public void changeUsernameToATakenNameShowsTheServersMessage() {
		// Locked on the data map, the same object user() locks, because the server may read the
		// list at the same time.
		synchronized (StubServer.data()) {
			users().add(StubServer.map("UserID", 2, "UserName", "taken", "Password", "x", "LoginStr", "U2-taken"));
		}
		ChangeUsernameActivity activity = fromAccountMenu(0, ChangeUsernameActivity.class);
		fill(activity, R.id.cpwd, "123456");
		fill(activity, R.id.newname, "taken");
		activity.findViewById(R.id.mnameconfirm).performClick();

		assertTrue(waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(activity.isFinishing());
		assertNotNull(user("demo"));
		assertEquals("demo", loginPrefs().getString("username", ""));
	}

	@Test
	public void logoutFromTheOptionsList() {
		// main's home → footer 我的 → the user info screen's options entry (OptionListClickListener).
		BaseActivity user = fromFooterMine();
		WeShopUserInfoView info = userInfoView(user);
		info.findViewById(R.id.rs_user_options).performClick();
		OptionListActivity activity = started(user, OptionListActivity.class);
		ListView list = activity.listView;
		// Logout is the options list's last row; the label check guards that assumption.
		int last = list.getAdapter().getCount() - 1;
		android.view.View row = list.getAdapter().getView(last, null, list);
		assertEquals(activity.getString(R.string.option_logout), ((android.widget.TextView) row.findViewById(R.id.text)).getText().toString());
		row.performClick();

		AlertDialog confirm = waitForDialog();
		assertEquals(activity.getString(R.string.warnstring16), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		assertTrue("options closed", waitFor(activity::isFinishing, 10000));
		assertEquals(activity.getString(R.string.logoutuserok), ShadowToast.getTextOfLatestToast());
		// The options screen finishes with result code 10099; the test passes that same code back
		// to the user screen below.
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertFalse(MyApplication.isLoggedIn);
		// Back on the user info screen (UserInfoActivityResultHandler): it closes too.
		shadowOf(user).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		shadowOf(getMainLooper()).idle();
		assertTrue(user.isFinishing());
	}

	@Test
	public void logoutThatCannotReachTheServerSaysSoAndKeepsTheOptions() {
		BaseActivity user = fromFooterMine();
		userInfoView(user).findViewById(R.id.rs_user_options).performClick();
		OptionListActivity activity = started(user, OptionListActivity.class);
		ListView list = activity.listView;
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		AlertDialog confirm = waitForDialog();
		// The server goes down after the confirmation is shown but before it is answered, so the
		// logout request fails.
		StubServer.stop();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(() -> activity.getString(R.string.logoutuserfail).equals(ShadowToast.getTextOfLatestToast()), 10000));
		// On failure the progress dialog is dismissed and the options stay open.
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void logoutFromUserInfoClearsTheStoredLogin() {
		UserInfoActivity info = fromAccountMenu(3, UserInfoActivity.class);
		assertEquals(info.getString(R.string.currentuser) + "\uff1ademo",
				((android.widget.TextView) info.findViewById(R.id.cusertxt)).getText().toString());
		logOut(info);
		assertEquals("", UrlConfig.loginStr);
		assertEquals("", loginPrefs().getString("loginstr", "x"));
		assertEquals("", loginPrefs().getString("username", "x"));
	}

	@Test
	public void updateCheckOffersTheNewerVersion() {
		// StartTest's helper sets the stub up to offer version 1.1.
		StartTest.serverOffersVersion11();
		OptionListActivity options = fromHomeOptions();
		optionRow(options, R.string.option_checkupdate).performClick();

		AlertDialog dialog = waitForDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// The dialog text holds the new-version label followed by 1.1, and the release notes from
		// the server.
		assertTrue(message, message.contains(options.getString(R.string.newversion) + "\uff1a1.1"));
		assertTrue(message, message.contains("修正了已知问题"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// Confirming starts an ACTION_VIEW intent on the download address the server sent.
		Intent download = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:18080/download/client.apk", download.getDataString());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void updateCheckAtTheSameVersionShowsTheServersMessage() {
		// The stub's version is set to the version the app displays, so the check finds nothing
		// newer.
		synchronized (StubServer.data()) {
			((Map<String, Object>) StubServer.data().get("Update")).put("Version",
					RuntimeEnvironment.getApplication().getString(R.string.softversionshow));
		}
		OptionListActivity options = fromHomeOptions();
		optionRow(options, R.string.option_checkupdate).performClick();

		AlertDialog dialog = waitForDialog();
		assertEquals("当前已是最新版本", shadowOf(dialog).getMessage().toString());
		assertEquals(options.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void notificationSettingIsKept() {
		OptionListActivity options = fromHomeOptions();
		optionRow(options, R.string.option_setting).performClick();
		LocalSettingsActivity settings = started(options, LocalSettingsActivity.class);
		CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
		// The notification box starts checked; one tap turns it off, updates the summary and
		// writes false.
		assertTrue(notification.isChecked());
		clickPreference(settings, "bgnotification");

		assertFalse(notification.isChecked());
		assertEquals(settings.getString(R.string.turnoff), notification.getSummary().toString());
		assertFalse(settingsPrefs().getBoolean("bgnotification", true));

		// Opened again, the screen reads the kept value back.
		LocalSettingsActivity again = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference kept = (CheckBoxPreference) again.findPreference("bgnotification");
		assertFalse(kept.isChecked());
		assertEquals(again.getString(R.string.turnoff), kept.getSummary().toString());
	}

	@Test
	public void intervalAndQuietHoursAreKept() {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		clickPreference(settings, "interval");
		// Item 0 of the interval list stores "3600000" ms, shown below as one hour; item 22 of the
		// start-time list stores "22".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		clickPreference(settings, "starttime");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(22);
		shadowOf(getMainLooper()).idle();
		assertEquals("3600000", settingsPrefs().getString("interval", ""));
		assertEquals("22", settingsPrefs().getString("starttime", ""));

		LocalSettingsActivity again = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertEquals("每1小时", again.findPreference("interval").getSummary().toString());
		assertEquals("22" + again.getString(R.string.oclock), again.findPreference("starttime").getSummary().toString());
		// Not chosen: the default.
		assertEquals("20" + again.getString(R.string.oclock), again.findPreference("endtime").getSummary().toString());
	}

	// ---- helpers ----

	/** Launches main and, on its home, taps the footer's last cell: the options (OptionClickListener2). */
	private static OptionListActivity fromHomeOptions() {
		main home = home();
		// main's static accessor returns the home's footer grid; the options are its last cell.
		GridView footer = main.getFooterGrid(home);
		int last = footer.getAdapter().getCount() - 1;
		View cell = footer.getAdapter().getView(last, null, footer);
		assertEquals(home.getString(R.string.option), ((TextView) cell.findViewById(R.id.ItemText)).getText().toString());
		cell.performClick();
		return started(home, OptionListActivity.class);
	}

	/** Launches main and, on its home, taps the footer's 我的 (action 260): the shop user info screen. */
	private static BaseActivity fromFooterMine() {
		main home = home();
		GridView footer = main.getFooterGrid(home);
		for (int i = 0; i < footer.getAdapter().getCount(); i++) {
			View cell = footer.getAdapter().getView(i, null, footer);
			if ("我的".equals(((TextView) cell.findViewById(R.id.ItemText)).getText().toString())) {
				cell.performClick();
				// The tap starts the screen asynchronously, so the test waits for the start
				// request before taking it.
				assertTrue("screen asked for", waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 10000));
				return started(home, BaseActivity.class);
			}
		}
		throw new AssertionError("no 我的 in the footer");
	}

	/** The user info page, once the screen has loaded and shown it. */
	private static WeShopUserInfoView userInfoView(BaseActivity screen) {
		// A one-element array lets the lambda hand back the view it found, since a lambda can
		// capture only effectively final locals.
		WeShopUserInfoView[] found = new WeShopUserInfoView[1];
		assertTrue("user info shown", waitFor(() -> (found[0] = findOrNull(screen.contentLayout, WeShopUserInfoView.class)) != null, 10000));
		return found[0];
	}

	/** The options row with this label, bound by the list's adapter. */
	private static View optionRow(OptionListActivity options, int label) {
		ListView list = options.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (options.getString(label).equals(((TextView) row.findViewById(R.id.text)).getText().toString())) {
				return row;
			}
		}
		throw new AssertionError("no option " + options.getString(label));
	}

	/** From the home's options: about, then its account management button (AccountManageListener). */
	private static ManageAccountActivity accountMenu() {
		OptionListActivity options = fromHomeOptions();
		optionRow(options, R.string.about).performClick();
		AlertDialog about = waitForDialog();
		// The about text names the current account, confirming that the demo login from setUp is
		// in effect.
		assertTrue(shadowOf(about).getMessage().toString().startsWith(options.getString(R.string.currentaccount) + "\uff1ademo"));
		// The positive button opens account management.
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return started(options, ManageAccountActivity.class);
	}

	/** Taps the account menu's option and returns the screen it opens. */
	private static <T extends Activity> T open(ManageAccountActivity menu, int position, Class<T> type) {
		clickRow(menu.listView, position);
		return started(menu, type);
	}

	/**
	 * Each call starts from a fresh home, options list and account menu.
	 */
	private static <T extends Activity> T fromAccountMenu(int position, Class<T> type) {
		return open(accountMenu(), position, type);
	}

	/** Logs out on the user info screen, then opens it again: its button asks; "register" opens the form. */
	private static RegActivity fromUserInfoPrompt(ManageAccountActivity menu) {
		// Logs out through the user info screen, then reopens it; its button now reads as
		// register.
		logOut(open(menu, 3, UserInfoActivity.class));
		UserInfoActivity info = open(menu, 3, UserInfoActivity.class);
		assertEquals(info.getString(R.string.reg), ((TextView) info.findViewById(R.id.userlogout)).getText().toString());
		info.findViewById(R.id.userlogout).performClick();
		AlertDialog prompt = waitForDialog();
		assertEquals(info.getString(R.string.FirstStr), shadowOf(prompt).getMessage().toString());
		// The prompt's neutral button opens the registration form.
		prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		return started(info, RegActivity.class);
	}

	/** The user info screen's logout button and its confirmation. */
	private static void logOut(UserInfoActivity info) {
		info.findViewById(R.id.userlogout).performClick();
		AlertDialog confirm = waitForDialog();
		assertEquals(info.getString(R.string.warnstring8), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Logout closes the user info screen within 2 s.
		assertTrue(waitFor(info::isFinishing, 2000));
	}

	/** Taps the preference's row in the settings list, as the user does. */
	private static void clickPreference(LocalSettingsActivity settings, String key) {
		// Idling first lets the preference list fill in before it is searched; idling after the
		// click runs what the tap posted.
		shadowOf(getMainLooper()).idle();
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Rows that are not preferences, or carry another key, are skipped.
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				clickRow(list, i);
				shadowOf(getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no preference " + key);
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@SuppressWarnings("unchecked")
	private static void logInAsDemo() {
		// The login goes both into the static field and into the preferences, the two places the
		// tests later read it.
		UrlConfig.loginStr = DEMO_LOGIN;
		// NotifyLastID: the start's update prompt was answered for the server's version, so no
		// prompt of main's comes between these tests' dialogs.
		String version = String.valueOf(((Map<String, Object>) StubServer.data().get("Update")).get("Version"));
		// commit writes synchronously, so the values are there before main starts.
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).putString("username", "demo")
				.putString("password", "123456").putString("NotifyLastID", version).commit();
	}

	@SuppressWarnings("unchecked")
	private static List<Object> users() {
		// Returned as stored in the stub's data, so additions made here reach the server, as the
		// taken-name test relies on.
		return (List<Object>) StubServer.data().get("Users");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> user(String name) {
		// The lock is held while iterating; the map returned is the stored record itself, so later
		// reads of it see the server's later changes.
		synchronized (StubServer.data()) {
			for (Object o : users()) {
				Map<String, Object> user = (Map<String, Object>) o;
				if (name.equals(user.get("UserName"))) {
					return user;
				}
			}
		}
		return null;
	}
}
