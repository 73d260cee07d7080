/*
 * Builds the login form from the shop_login layout and, once init is given the activity, sets the
 * screen title and attaches a click listener to each of the send-code button, the login button and
 * the two links, each listener receiving this view. Static getters give code outside the class the
 * view's private fields, and showDialog puts up a prompt with a single OK button.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.EmptyDialogClickListener2;
import unnamed.LoginButtonClickListener;
import unnamed.LoginCodeClickListener;
import unnamed.OpenFirstUrlClickListener;
import unnamed.OpenSecondUrlClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 登陆画面 (200001): logs the shop user in with a phone number and the code that the server sends
 * to it. The send button counts down before it can send again; a successful login closes the
 * screen. Two links open the pages named by the page config.
 */
public class WeShopLoginView extends LinearLayout {

	/**
	 * Null until init runs, so init must follow the constructor before any listener or getter
	 * relies on the activity or on inputManager.
	 */
	private BaseActivity activity;
	/**
	 * Created with no looper argument, so it posts to the thread that constructs the view,
	 * normally the UI thread.
	 */
	private final Handler handler = new Handler();
	private InputMethodManager inputManager;
	private EditText phoneEdit;
	private EditText codeEdit;
	private Button resendButton;
	private Button loginButton;

	public WeShopLoginView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Inflating into this attaches the layout's children, which is why the findViewById calls
		// right after can find the fields' views.
		inflate(context, R.layout.shop_login, this);
		phoneEdit = (EditText) findViewById(R.id.rs_login_phone);
		codeEdit = (EditText) findViewById(R.id.rs_login_code);
		resendButton = (Button) findViewById(R.id.rs_login_send);
		loginButton = (Button) findViewById(R.id.rs_login_button);
	}

	public final void init(BaseActivity activity) {
		this.activity = activity;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		activity.showHeaderAndList(activity.getString(R.string.userlogin), null);
		// Listeners are attached only here, so buttons pressed before init do nothing.
		resendButton.setOnClickListener(new LoginCodeClickListener(this));
		loginButton.setOnClickListener(new LoginButtonClickListener(this));
		findViewById(R.id.rs_login_link1).setOnClickListener(new OpenFirstUrlClickListener(this));
		findViewById(R.id.rs_login_link2).setOnClickListener(new OpenSecondUrlClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}

	public static EditText getPhoneEdit(WeShopLoginView view) {
		return view.phoneEdit;
	}

	public static EditText getCodeEdit(WeShopLoginView view) {
		return view.codeEdit;
	}

	public static Button getResendButton(WeShopLoginView view) {
		return view.resendButton;
	}

	public static void showDialog(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.button_ok, new EmptyDialogClickListener2(view)).show();
	}
}
