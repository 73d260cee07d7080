/*
 * Shows an order's detail as a list above a bar of at most two action buttons, with both views
 * built in code rather than inflated. init stores the activity and the detail, builds the two
 * child views, registers OrderDetailResultListener and binds once. bindDetail sets a fresh adapter
 * and rebuilds the buttons from orderDetail.actions each time it runs. Helper classes reach the
 * page's state through the static accessors, and showOrderDetail lets code on another thread
 * rebind after setOrderDetail.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ConfirmActionClickListener;
import unnamed.DisplayUtil;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.PayActionClickListener;
import unnamed.ReapplyClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 订单详情：the order's goods rows and its receiver row, with the order's actions (pay, confirm,
 * apply again) as buttons at the bottom.
 */
public class WeShopOrderDetailPage extends LinearLayout {

	private BaseActivity activity;
	private OrderDetail orderDetail;
	/**
	 * Bound to the looper of the thread that constructs the page; showOrderDetail posts through it
	 * so bindDetail touches views on that thread.
	 */
	private Handler handler = new Handler();
	private OrderDetailLoader loadTask;

	private ListView listView;
	private LinearLayout actionBar;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public final void init(BaseActivity activity, OrderDetail orderDetail) {
		this.activity = activity;
		this.orderDetail = orderDetail;
		// Created once per init; getLoadTask hands out this same instance.
		this.loadTask = new OrderDetailLoader(this);
		// bindDetail dereferences listView and actionBar, so the views must exist first;
		// buildViews also drops children left by an earlier init.
		buildViews();
		// An empty title leaves the header as it is.
		if (activity.actionItem != null && !activity.actionItem.title.equals("")) {
			activity.showHeaderAndList(activity.actionItem.title, null);
		}
		activity.setActivityResultListener(new OrderDetailResultListener(this));
		bindDetail();
	}

	/** Shows the stored order detail again; callable from any thread. */
	public final void showOrderDetail() {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				bindDetail();
			}
		});
	}

	private void buildViews() {
		removeAllViews();
		this.listView = new ListView(this.activity);
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		// Height 0 with weight 1 lets the list take whatever height the wrap-content action bar
		// leaves.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		this.actionBar = new LinearLayout(this.activity);
		this.actionBar.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// 8dp turned into pixels for the screen density, used on all four sides.
		int padding = DisplayUtil.dip2px(this.activity, 8);
		this.actionBar.setPadding(padding, padding, padding, padding);
		this.actionBar.setBackgroundColor(Color.WHITE);
		addView(this.actionBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private void bindDetail() {
		// With no detail set, the list and the bar keep their last contents.
		if (this.orderDetail == null) {
			return;
		}
		// A new adapter on every bind, so a replaced OrderDetail object is picked up.
		this.listView.setAdapter(new OrderDetailAdapter(this, this.activity, this.orderDetail));

		// Old buttons are dropped first, so repeated binds don't stack them.
		this.actionBar.removeAllViews();
		int padding = DisplayUtil.dip2px(this.activity, 8);
		// Only the first two actions get buttons. For example, 0, 1 or 3 actions give 0, 1 or 2
		// buttons.
		for (int i = 0; i < this.orderDetail.actions.size() && i < 2; i++) {
			ActionItem action = this.orderDetail.actions.get(i);
			TextView button = new TextView(this.activity);
			button.setText(action.title);
			button.setTextSize(15);
			button.setGravity(Gravity.CENTER);
			button.setPadding(padding * 2, padding, padding * 2, padding);
			// Type 231 opens payment at either position. Types 244 and 245 get the reapply
			// listener only as the second button; as the first they fall to the confirm listener
			// like any other type.
			if (action.actionType == 231) {
				button.setOnClickListener(new PayActionClickListener(this, action));
			} else if (i == 1 && (action.actionType == 244 || action.actionType == 245)) {
				button.setOnClickListener(new ReapplyClickListener(this));
			} else {
				button.setOnClickListener(new ConfirmActionClickListener(this, action));
			}
			if (action.enabled) {
				button.setBackgroundResource(R.drawable.bg_button_shopred);
				button.setTextColor(Color.WHITE);
			} else {
				// An action already run (e.g. a sent application) stays visible but cannot run again.
				button.setBackgroundResource(R.drawable.bg_button_disable);
				button.setTextColor(Color.GRAY);
				button.setEnabled(false);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = padding;
			this.actionBar.addView(button, params);
		}
		// With no actions the bar is hidden, so the list fills the page.
		this.actionBar.setVisibility(this.actionBar.getChildCount() > 0 ? View.VISIBLE : View.GONE);
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetail getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetail orderDetail) {
		page.orderDetail = orderDetail;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	/** Reloads the detail (OrderDetailLoader); run it on its own thread. */
	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	/** An error dialog with a close button; runs on the UI thread. */
	public static void showError(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setPositiveButton(R.string.close, new OrderDetailDismissListener(page))
				.show();
	}
}
