package yxad.com.client2779769;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yxad.com.client2779769.StartTest.DEMO_LOGIN;
import static yxad.com.client2779769.StartTest.loginPrefs;
import static yxad.com.client2779769.StartTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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
import unnamed.HttpHelper;
import unnamed.UrlConfig;

/** The account screens against stubs/server: login, register, password and user name change, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		HttpHelper.proxyHost = "127.0.0.1";
		UrlConfig.loginStr = "";
	}

	@After
	public void tearDown() {
		StubServer.stop();
		UrlConfig.loginStr = "";
	}

	@Test
	public void loginStoresTheServersLoginString() {
		LoginActivity activity = fromAccountMenu(2, LoginActivity.class);
		fill(activity, R.id.username, "demo");
		fill(activity, R.id.password, "123456");
		activity.findViewById(R.id.login).performClick();

		assertTrue("login screen closed", waitFor(activity::isFinishing, 10000));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(DEMO_LOGIN, UrlConfig.loginStr);
		assertEquals(DEMO_LOGIN, loginPrefs().getString("loginstr", ""));
		assertEquals("demo", loginPrefs().getString("username", ""));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		LoginActivity activity = fromAccountMenu(2, LoginActivity.class);
		fill(activity, R.id.username, "demo");
		fill(activity, R.id.password, "wrong");
		activity.findViewById(R.id.login).performClick();

		AlertDialog dialog = waitForDialog();
		assertEquals("用户名或密码错误", shadowOf(dialog).getMessage().toString());
		assertFalse(activity.isFinishing());
		assertEquals("", loginPrefs().getString("loginstr", ""));
		assertEquals("", UrlConfig.loginStr);
	}

	@Test
	public void loginWithAnEmptyPasswordSendsNothing() {
		LoginActivity activity = fromAccountMenu(2, LoginActivity.class);
		fill(activity, R.id.username, "demo");
		fill(activity, R.id.password, "  ");
		activity.findViewById(R.id.login).performClick();

		// The code ignores a blank field: no request, no dialog, the screen stays.
		assertFalse(waitFor(() -> activity.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null, 1000));
		assertEquals("", loginPrefs().getString("loginstr", ""));
	}

	@Test
	public void registerThenLogIn() {
		RegActivity reg = fromUserInfoPrompt();
		fill(reg, R.id.regname, "newuser");
		fill(reg, R.id.regpassword, "pass01");
		fill(reg, R.id.regphone, "13800000000");
		reg.findViewById(R.id.reg).performClick();

		assertTrue("register screen closed", waitFor(reg::isFinishing, 10000));
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		Map<String, Object> user = user("newuser");
		assertNotNull(user);
		assertEquals("pass01", user.get("Password"));
		assertEquals("13800000000", user.get("Phone"));
		assertEquals(user.get("LoginStr"), loginPrefs().getString("loginstr", ""));
		assertEquals(user.get("LoginStr"), UrlConfig.loginStr);

		UrlConfig.loginStr = "";
		LoginActivity login = fromAccountMenu(2, LoginActivity.class);
		fill(login, R.id.username, "newuser");
		fill(login, R.id.password, "pass01");
		login.findViewById(R.id.login).performClick();
		assertTrue("login screen closed", waitFor(login::isFinishing, 10000));
		assertEquals(user.get("LoginStr"), UrlConfig.loginStr);
	}

	@Test
	public void registeringATakenNameKeepsTheForm() {
		RegActivity reg = fromUserInfoPrompt();
		fill(reg, R.id.regname, "demo");
		fill(reg, R.id.regpassword, "other");
		reg.findViewById(R.id.reg).performClick();

		// The server refuses; the code shows nothing and the form stays.
		assertFalse(waitFor(reg::isFinishing, 1500));
		assertEquals(1, users().size());
		assertEquals("123456", user("demo").get("Password"));
		assertEquals("", loginPrefs().getString("loginstr", ""));
	}

	@Test
	public void changePasswordChecksTheOldOne() {
		logInAsDemo();
		ChangePasswordActivity activity = fromAccountMenu(1, ChangePasswordActivity.class);
		fill(activity, R.id.oldpwd, "123456");
		fill(activity, R.id.newpwd, "654321");
		activity.findViewById(R.id.mpwdconfirm).performClick();

		assertTrue("password screen closed", waitFor(activity::isFinishing, 10000));
		assertTrue(waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
		assertEquals("654321", user("demo").get("Password"));
		assertEquals("", loginPrefs().getString("password", "x"));
	}

	@Test
	public void changePasswordWithAWrongOldOneShowsTheServersMessage() {
		logInAsDemo();
		ChangePasswordActivity activity = fromAccountMenu(1, ChangePasswordActivity.class);
		fill(activity, R.id.oldpwd, "000000");
		fill(activity, R.id.newpwd, "654321");
		activity.findViewById(R.id.mpwdconfirm).performClick();

		assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(activity.isFinishing());
		assertEquals("123456", user("demo").get("Password"));
	}

	@Test
	public void changePasswordWithAnEmptyNewOneShowsTheServersMessage() {
		logInAsDemo();
		ChangePasswordActivity activity = fromAccountMenu(1, ChangePasswordActivity.class);
		fill(activity, R.id.oldpwd, "123456");
		activity.findViewById(R.id.mpwdconfirm).performClick();

		assertTrue(waitFor(() -> "新密码不能为空".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(activity.isFinishing());
		assertEquals("123456", user("demo").get("Password"));
	}

	@Test
	public void changeUsernameStoresTheNewName() {
		logInAsDemo();
		ChangeUsernameActivity activity = fromAccountMenu(0, ChangeUsernameActivity.class);
		fill(activity, R.id.cpwd, "123456");
		fill(activity, R.id.newname, "renamed");
		activity.findViewById(R.id.mnameconfirm).performClick();

		assertTrue("user name screen closed", waitFor(activity::isFinishing, 10000));
		assertTrue(waitFor(() -> "用户名修改成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
		assertNull(user("demo"));
		assertEquals(DEMO_LOGIN, user("renamed").get("LoginStr"));
		assertEquals("renamed", loginPrefs().getString("username", ""));
		assertEquals(DEMO_LOGIN, loginPrefs().getString("loginstr", ""));
	}

	@Test
	public void changeUsernameToATakenNameShowsTheServersMessage() {
		synchronized (StubServer.data()) {
			users().add(StubServer.map("UserID", 2, "UserName", "taken", "Password", "x", "LoginStr", "U2-taken"));
		}
		logInAsDemo();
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
		logInAsDemo();
		// As the shop user page opens it (OptionListClickListener).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		ListView list = activity.listView;
		int last = list.getAdapter().getCount() - 1;
		android.view.View row = list.getAdapter().getView(last, null, list);
		assertEquals(activity.getString(R.string.option_logout), ((android.widget.TextView) row.findViewById(R.id.text)).getText().toString());
		row.performClick();

		AlertDialog confirm = waitForDialog();
		assertEquals(activity.getString(R.string.warnstring16), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		assertTrue("options closed", waitFor(activity::isFinishing, 10000));
		assertEquals(activity.getString(R.string.logoutuserok), ShadowToast.getTextOfLatestToast());
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertFalse(MyApplication.isLoggedIn);
	}

	@Test
	public void logoutFromUserInfoClearsTheStoredLogin() {
		logInAsDemo();
		UserInfoActivity info = fromAccountMenu(3, UserInfoActivity.class);
		assertEquals(info.getString(R.string.currentuser) + "\uff1ademo",
				((android.widget.TextView) info.findViewById(R.id.cusertxt)).getText().toString());
		info.findViewById(R.id.userlogout).performClick();
		AlertDialog confirm = waitForDialog();
		assertEquals(info.getString(R.string.warnstring8), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		assertTrue(waitFor(info::isFinishing, 2000));
		assertEquals("", UrlConfig.loginStr);
		assertEquals("", loginPrefs().getString("loginstr", "x"));
		assertEquals("", loginPrefs().getString("username", "x"));
	}

	// ---- helpers ----

	/** Opens the account menu as the about dialog does (AccountManageListener) and taps the option. */
	private static <T extends Activity> T fromAccountMenu(int position, Class<T> type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		ManageAccountActivity menu = Robolectric.buildActivity(ManageAccountActivity.class, intent).setup().get();
		ListView list = menu.listView;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return started(menu, type);
	}

	/** Not logged in, the user info screen's button asks; its register button opens the form. */
	private static RegActivity fromUserInfoPrompt() {
		UserInfoActivity info = fromAccountMenu(3, UserInfoActivity.class);
		assertEquals(info.getString(R.string.reg), ((android.widget.TextView) info.findViewById(R.id.userlogout)).getText().toString());
		info.findViewById(R.id.userlogout).performClick();
		AlertDialog prompt = waitForDialog();
		assertEquals(info.getString(R.string.FirstStr), shadowOf(prompt).getMessage().toString());
		prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		return started(info, RegActivity.class);
	}

	/** Starts, with its own Intent, the screen that the activity asked for. */
	private static <T extends Activity> T started(Activity from, Class<T> type) {
		shadowOf(getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void logInAsDemo() {
		UrlConfig.loginStr = DEMO_LOGIN;
		loginPrefs().edit().putString("loginstr", DEMO_LOGIN).putString("username", "demo")
				.putString("password", "123456").commit();
	}

	@SuppressWarnings("unchecked")
	private static List<Object> users() {
		return (List<Object>) StubServer.data().get("Users");
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> user(String name) {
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

	private static AlertDialog waitForDialog() {
		assertTrue("dialog shown", waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
