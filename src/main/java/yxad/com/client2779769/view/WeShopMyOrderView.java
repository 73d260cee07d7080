package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.DisplayMode;
import unnamed.DisplayUtil;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderViewHelper;
import unnamed.OpenMainFromOrderButtonListener;
import unnamed.OpenMainFromOrderListener;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderInfo;
import unnamed.OrderListUpdateTask;
import unnamed.OrderLoadTask;
import unnamed.OrderResultListener;
import unnamed.OrderScrollListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 我的订单：the user's orders, 20 a page, the next page loading when the list is scrolled to its
 * end. An empty list shows the hint for the chosen order kind and a way back to the home screen.
 */
public class WeShopMyOrderView extends LinearLayout {

	private static final int PAGE_SIZE = 20;

	private BaseActivity activity;
	private String hint;
	private String actionParam;
	private DisplayMode displayMode = new DisplayMode();
	private Handler uiHandler = new Handler();

	private ListView listView;
	private View loadingFooter;
	private LinearLayout emptyLayout;

	private OrderInfo orderResult;
	private ArrayList orders = new ArrayList();
	private MyOrderAdapter orderAdapter;
	private OrderLoadTask loadTask;
	private int pageIndex = 1;
	private int pageCount = 1;
	private boolean loading = false;
	private int lastScrollPosition = -1;

	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Builds the list and shows the first page. hint is shown when there are no orders; actionParam
	 * is the list's own query, handed to the actions the rows run.
	 */
	public final void init(BaseActivity activity, OrderInfo orderInfo, String hint, String actionParam) {
		this.activity = activity;
		this.hint = hint;
		this.actionParam = actionParam == null ? "" : actionParam;
		this.loadTask = new OrderLoadTask(this);
		buildViews();
		if (activity.actionItem != null && !activity.actionItem.title.equals("")) {
			activity.showHeaderAndList(activity.actionItem.title, null);
		}
		// Result 60235 from a screen an order opened reloads the list from page 1.
		activity.setActivityResultListener(new OrderResultListener(this));
		activity.setBackPressListener(new MyOrderViewHelper(this));
		showOrders(orderInfo);
	}

	/** Shows orderInfo as page 1, replacing the rows shown so far. */
	public final void showOrders(OrderInfo orderInfo) {
		this.orderResult = orderInfo;
		this.orders.clear();
		if (this.orderAdapter != null) {
			this.orderAdapter.notifyDataSetChanged();
		}
		this.pageIndex = 1;
		this.lastScrollPosition = -1;
		updatePageCount();
		if (orderInfo != null) {
			new OrderListUpdateTask(this).run();
		}
	}

	private void buildViews() {
		removeAllViews();
		FrameLayout frame = new FrameLayout(this.activity);
		addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		this.listView = new ListView(this.activity);
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		this.listView.setDividerHeight(DisplayUtil.dip2px(this.activity, 8));
		frame.addView(this.listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		// Footer shown while a further page loads.
		LinearLayout footer = new LinearLayout(this.activity);
		footer.setGravity(Gravity.CENTER);
		int padding = DisplayUtil.dip2px(this.activity, 10);
		footer.setPadding(padding, padding, padding, padding);
		footer.addView(new ProgressBar(this.activity, null, android.R.attr.progressBarStyleSmall));
		TextView footerText = new TextView(this.activity);
		footerText.setText(R.string.loadingstring3);
		footerText.setTextColor(Color.DKGRAY);
		footerText.setPadding(padding, 0, 0, 0);
		footer.addView(footerText);
		FrameLayout footerHolder = new FrameLayout(this.activity);
		footerHolder.addView(footer);
		this.listView.addFooterView(footerHolder, null, false);
		footer.setVisibility(View.GONE);
		this.loadingFooter = footer;

		// Shown by the list while it has no rows.
		this.emptyLayout = new LinearLayout(this.activity);
		this.emptyLayout.setOrientation(VERTICAL);
		this.emptyLayout.setGravity(Gravity.CENTER);
		TextView hintText = new TextView(this.activity);
		hintText.setText(this.hint == null ? this.activity.getString(R.string.sign_empty) : this.hint);
		hintText.setTextColor(Color.GRAY);
		hintText.setTextSize(16);
		hintText.setGravity(Gravity.CENTER);
		hintText.setOnClickListener(new OpenMainFromOrderListener(this));
		this.emptyLayout.addView(hintText);
		Button homeButton = new Button(this.activity);
		homeButton.setText(R.string.backhome);
		homeButton.setOnClickListener(new OpenMainFromOrderButtonListener(this));
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = padding;
		this.emptyLayout.addView(homeButton, buttonParams);
		frame.addView(this.emptyLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		this.listView.setEmptyView(this.emptyLayout);

		this.listView.setOnScrollListener(ListScreens.onScroll(new OrderScrollListener(this)));
	}

	/**
	 * The answer carries no page count: a full page means another page may follow.
	 */
	private void updatePageCount() {
		if (this.orderResult != null && this.orderResult.orders.size() >= PAGE_SIZE) {
			this.pageCount = this.pageIndex + 1;
		} else {
			this.pageCount = this.pageIndex;
		}
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	/** The parameter string handed to the actions the order rows run: the list's own query. */
	public static String getActionParam(WeShopMyOrderView view) {
		return view.actionParam;
	}

	public static DisplayMode getDisplayMode(WeShopMyOrderView view) {
		return view.displayMode;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingFooter(WeShopMyOrderView view) {
		return view.loadingFooter;
	}

	public static Handler getUiHandler(WeShopMyOrderView view) {
		return view.uiHandler;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static OrderInfo getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderInfo orderInfo) {
		view.orderResult = orderInfo;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static MyOrderAdapter getOrderAdapter(WeShopMyOrderView view) {
		return view.orderAdapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.orderAdapter = adapter;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void incrementPageIndex(WeShopMyOrderView view) {
		view.pageIndex++;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static int getLastScrollPosition(WeShopMyOrderView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopMyOrderView view, int position) {
		view.lastScrollPosition = position;
	}

	/** Called off the UI thread once a page has come in: merges it on the UI thread. */
	public static void handleOrdersLoaded(WeShopMyOrderView view) {
		view.updatePageCount();
		view.uiHandler.post(new OrderListUpdateTask(view));
	}

	/** A message dialog with a close button; runs on the UI thread. */
	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setPositiveButton(R.string.close, new OrderDialogDismissListener(view))
				.show();
	}
}
