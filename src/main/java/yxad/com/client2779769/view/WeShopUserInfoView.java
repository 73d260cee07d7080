package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AvatarLoadRunnable;
import unnamed.CategoryItem;
import unnamed.DismissDialogListener8;
import unnamed.DisplayUtil;
import unnamed.DynamicItem;
import unnamed.Filter3ClickListener;
import unnamed.Filter4ClickListener;
import unnamed.Filter5ClickListener;
import unnamed.Filter6ClickListener;
import unnamed.Filter8ClickListener;
import unnamed.FirstSectionClickListener;
import unnamed.HomepageClickListener;
import unnamed.OptionListClickListener;
import unnamed.OrderCountLoader;
import unnamed.OrderTypeClickListener;
import unnamed.RefundClickListener;
import unnamed.SecondSectionClickListener;
import unnamed.ShortcutClickListener;
import unnamed.SubmitTaskClickListener;
import unnamed.ThirdSectionClickListener;
import unnamed.UserAvatarClickListener;
import unnamed.UserInfo;
import unnamed.UserInfoActivityResultHandler;
import unnamed.UserInfoFirstItemListener;
import unnamed.UserInfoImageLoader;
import unnamed.UserInfoSecondItemListener;
import unnamed.UserInfoTouchListener;
import unnamed.UserLocationClickListener;
import unnamed.UserWebsiteClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyScrollViewTo;
import yxad.com.client2779769.component.RoundImageView;

/**
 * 个人信息 (260): the shop user's own page. Its avatar, badges with the number of orders in each
 * state (each opens the order list filtered to that state), entries for the friends' dynamics,
 * messages, favourites, addresses, cart and the options, and the section that the server hands
 * out (UserInfo.info.section: the user's blocks, drawn by showSection). Pulling the page down
 * reloads the counts; coming back from the orders reloads them, from a homepage the section.
 */
public class WeShopUserInfoView extends LinearLayout {

	private BaseActivity activity;
	private final Handler handler = new Handler();
	private UserInfo userInfo;
	private UserInfo.Info dynamicInfo;
	private String hideAccount = "";
	/** The action last started from here (232 orders, 200009 a homepage, ...). */
	private int actionType;

	private MyScrollViewTo scrollView;
	private LinearLayout contentLayout;
	private ProgressBar panelView;
	private RoundImageView avatarView;
	private ProgressBar loadingView;
	private TextView waitPayCountView, waitShipCountView, waitReceiveCountView, waitReviewCountView, refundCountView;
	private LinearLayout dynamicLayout;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.shop_userinfo, this);
		scrollView = (MyScrollViewTo) findViewById(R.id.rs_user_scroll);
		contentLayout = (LinearLayout) findViewById(R.id.rs_user_content);
		panelView = (ProgressBar) findViewById(R.id.rs_user_panel);
		avatarView = (RoundImageView) findViewById(R.id.rs_user_avatar);
		loadingView = (ProgressBar) findViewById(R.id.rs_user_loading);
		waitPayCountView = (TextView) findViewById(R.id.rs_user_waitpay_count);
		waitShipCountView = (TextView) findViewById(R.id.rs_user_waitship_count);
		waitReceiveCountView = (TextView) findViewById(R.id.rs_user_waitreceive_count);
		waitReviewCountView = (TextView) findViewById(R.id.rs_user_waitreview_count);
		refundCountView = (TextView) findViewById(R.id.rs_user_refund_count);
		dynamicLayout = (LinearLayout) findViewById(R.id.rs_user_dynamic);
	}

	/** plusParams: extra parameters of the action; "HideAccount=1" or "0" tells the options screen. */
	public final void init(BaseActivity activity, UserInfo userInfo, String plusParams) {
		this.activity = activity;
		this.userInfo = userInfo;
		hideAccount = valueOf(plusParams, "HideAccount");
		activity.showHeaderAndList(activity.getString(R.string.userinfo), null);
		scrollView.setOnTouchListener(new UserInfoTouchListener(this));
		findViewById(R.id.rs_user_orders).setOnClickListener(new OrderTypeClickListener(this, 232));
		// FilterType of each order state in the order list: 3 wait for payment, 4 shipping,
		// 5 receipt, 6 review, 8 refund.
		findViewById(R.id.rs_user_waitpay).setOnClickListener(new Filter3ClickListener(this));
		findViewById(R.id.rs_user_waitship).setOnClickListener(new Filter4ClickListener(this));
		findViewById(R.id.rs_user_waitreceive).setOnClickListener(new Filter5ClickListener(this));
		findViewById(R.id.rs_user_waitreview).setOnClickListener(new Filter6ClickListener(this));
		findViewById(R.id.rs_user_refund).setOnClickListener(new Filter8ClickListener(this));
		findViewById(R.id.rs_user_friends).setOnClickListener(new SubmitTaskClickListener(this));
		findViewById(R.id.rs_user_messages).setOnClickListener(new OrderTypeClickListener(this, 241));
		findViewById(R.id.rs_user_favorites).setOnClickListener(new OrderTypeClickListener(this, 203));
		findViewById(R.id.rs_user_addresses).setOnClickListener(new OrderTypeClickListener(this, 210));
		findViewById(R.id.rs_user_cart).setOnClickListener(new OrderTypeClickListener(this, 250));
		findViewById(R.id.rs_user_options).setOnClickListener(new OptionListClickListener(this));
		activity.setActivityResultListener(new UserInfoActivityResultHandler(this));
		handler.post(new UserInfoImageLoader(this));
		if (userInfo != null) {
			dynamicInfo = userInfo.info;
		}
		if (dynamicInfo != null && dynamicInfo.section != null) {
			dynamicLayout.setVisibility(VISIBLE);
			showSection(dynamicInfo.section, dynamicInfo.section.items);
		} else {
			dynamicLayout.setVisibility(GONE);
		}
		loadOrderCounts();
	}

	/**
	 * Draws the user's blocks, one group of rows per item: the person (avatar and name; opens the
	 * homepage), the extra and website entries, up to three section tiles and the section's own
	 * entry, the first shortcut, and the two share links of its content.
	 */
	public final void showSection(UserInfo.Section section, ArrayList<DynamicItem> items) {
		dynamicLayout.removeAllViews();
		if (items == null) {
			return;
		}
		for (DynamicItem item : items) {
			addPersonRow(item);
			if (item.extraInfo.action.actionType != 0) {
				addTextRow(item.extraInfo.action.title, new UserLocationClickListener(this, item));
			}
			if (item.websiteInfo.action.actionType != 0) {
				addTextRow(item.websiteInfo.action.title, new UserWebsiteClickListener(this, item));
			}
			addSectionTiles(item);
			if (item.sectionBlock.action.actionType != 0) {
				addTextRow(item.sectionBlock.action.title, new RefundClickListener(this, item));
			}
			if (item.shortcutBlock.items.size() > 0) {
				addTextRow(((CategoryItem) item.shortcutBlock.items.get(0)).title, new ShortcutClickListener(this, item));
			}
			if (item.content.items.size() > 1) {
				addTextRow(item.content.items.get(1).title, new UserInfoFirstItemListener(this, item));
			}
			if (item.content.items.size() > 2) {
				addTextRow(item.content.items.get(2).title, new UserInfoSecondItemListener(this, item));
			}
		}
	}

	private void addPersonRow(DynamicItem item) {
		if (item.user.avatar.equals("") && item.user.name == null) {
			return;
		}
		int padding = DisplayUtil.dip2px(activity, 12.0f);
		int size = DisplayUtil.dip2px(activity, 50.0f);
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding, padding, padding);
		RoundImageView avatar = new RoundImageView(activity);
		row.addView(avatar, new LayoutParams(size, size));
		TextView name = new TextView(activity);
		name.setText(item.user.name == null ? "" : item.user.name);
		name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		name.setPadding(padding, 0, 0, 0);
		row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		avatar.setOnClickListener(new UserAvatarClickListener(this, item));
		row.setOnClickListener(new HomepageClickListener(this, item));
		dynamicLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (!item.user.avatar.equals("")) {
			handler.post(new AvatarLoadRunnable(this, item, avatar));
		}
	}

	private void addSectionTiles(DynamicItem item) {
		int count = Math.min(3, item.sectionBlock.items.size());
		if (count == 0) {
			return;
		}
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(HORIZONTAL);
		for (int i = 0; i < count; i++) {
			TextView tile = newText(((CategoryItem) item.sectionBlock.items.get(i)).title);
			tile.setGravity(Gravity.CENTER);
			if (i == 0) {
				tile.setOnClickListener(new FirstSectionClickListener(this, item));
			} else if (i == 1) {
				tile.setOnClickListener(new SecondSectionClickListener(this, item));
			} else {
				tile.setOnClickListener(new ThirdSectionClickListener(this, item));
			}
			row.addView(tile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		dynamicLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private void addTextRow(String text, View.OnClickListener listener) {
		TextView row = newText(text);
		row.setOnClickListener(listener);
		dynamicLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView newText(String text) {
		int padding = DisplayUtil.dip2px(activity, 12.0f);
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		view.setPadding(padding, padding, padding, padding);
		return view;
	}

	private void loadOrderCounts() {
		loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountLoader(this)).start();
	}

	/** The value of key in "&a=1&b=2"; the whole text when it holds no such key; "" for null. */
	private static String valueOf(String params, String key) {
		if (params == null) {
			return "";
		}
		for (String part : params.split("&")) {
			if (part.startsWith(key + "=")) {
				return part.substring(key.length() + 1);
			}
		}
		return params;
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static UserInfo getUser(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static UserInfo.Info getDynamicInfo(WeShopUserInfoView view) {
		return view.dynamicInfo;
	}

	public static void setDynamicInfo(WeShopUserInfoView view, UserInfo.Info info) {
		view.dynamicInfo = info;
	}

	public static LinearLayout getDynamicLayout(WeShopUserInfoView view) {
		return view.dynamicLayout;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	public static int getActionType(WeShopUserInfoView view) {
		return view.actionType;
	}

	public static void setActionCode(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static ProgressBar getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static TextView getWaitPayCountView(WeShopUserInfoView view) {
		return view.waitPayCountView;
	}

	public static TextView getWaitShipCountView(WeShopUserInfoView view) {
		return view.waitShipCountView;
	}

	public static TextView getWaitReceiveCountView(WeShopUserInfoView view) {
		return view.waitReceiveCountView;
	}

	public static TextView getWaitReviewCountView(WeShopUserInfoView view) {
		return view.waitReviewCountView;
	}

	public static TextView getRefundCountView(WeShopUserInfoView view) {
		return view.refundCountView;
	}

	/** The pull state of the page: offset is negative while it is pulled down. */
	public static MyScrollViewTo getScrollView(WeShopUserInfoView view) {
		return view.scrollView;
	}

	/** The header whose top margin follows the pull. */
	public static LinearLayout getContentLayout(WeShopUserInfoView view) {
		return view.contentLayout;
	}

	/** The spinner shown while the page is pulled far enough to reload. */
	public static ProgressBar getPanelView(WeShopUserInfoView view) {
		return view.panelView;
	}

	/** Moves the header by delta pixels (the header's slide back after a pull). */
	public static void setProgress(WeShopUserInfoView view, int delta) {
		LayoutParams params = (LayoutParams) view.contentLayout.getLayoutParams();
		params.topMargin += delta;
		view.contentLayout.setLayoutParams(params);
	}

	/** The page was pulled down and released: reloads the order counts. */
	public static void openPanel(WeShopUserInfoView view) {
		view.panelView.setVisibility(VISIBLE);
		view.loadOrderCounts();
		view.handler.postDelayed(() -> view.panelView.setVisibility(GONE), 2000);
	}

	/** Reloads the order counts (after the order list was left). */
	public static void refresh(WeShopUserInfoView view) {
		view.loadOrderCounts();
	}

	/** Shows message in a dialog; callable from a worker thread (OrderCountLoader calls it there). */
	public static void showMessage(WeShopUserInfoView view, BaseActivity activity, String message) {
		view.handler.post(() -> new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNeutralButton(R.string.close, new DismissDialogListener8(view)).show());
	}
}
