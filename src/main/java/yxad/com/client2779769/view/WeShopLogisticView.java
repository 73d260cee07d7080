/*
 * Shows the delivery traces of an order as a tab strip above a summary line and a list. init
 * builds these views, creates one tab from the activity's current action item, shows the loading
 * dialog and hands the tab to a LogisticItemClickListener as if it had been clicked. bindItems
 * redraws the tabs, each wired to the same kind of listener, and the static getters and setters
 * give code outside the class the dialog, the adapter, the summary view and the remembered heading
 * date.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticInfo;
import unnamed.LogisticItemClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 物流跟踪：the delivery traces of an order under date headings (today, yesterday, MM-dd) and the
 * time the delivery has taken so far. A row of tabs above switches between the order's parcels.
 */
public class WeShopLogisticView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Bound to the thread that constructs the view, so work posted to it runs there.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Pattern of full timestamps from year to second; one instance serves every caller of
	 * getDateFormat.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/** The date (as Date.getYear/getMonth/getDay give it) of the last date heading. */
	private int year;
	/**
	 * Month and day complete the last heading's date together with year; all three are 0 until
	 * set.
	 */
	private int month;
	private int day;

	private LinearLayout itemContainer;
	private HorizontalScrollView itemScroll;
	private TextView summaryText;
	private ListView listView;
	private LogisticAdapter adapter;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Must be called after the constructor: the views do not exist until buildViews runs here, so
	 * the view getters return null before it.
	 */
	public final void init(BaseActivity activity, LogisticInfo logisticInfo) {
		this.activity = activity;
		this.progressDialog = LoadingDialog.create(activity);
		buildViews();
		// The header is replaced only when the action has a non-empty title; otherwise the current
		// header stays.
		if (activity.actionItem != null && !activity.actionItem.title.equals("")) {
			activity.showHeaderAndList(activity.actionItem.title, null);
		}
		// An order ships as one parcel: the only tab is the request that opened this screen.
		ArrayList items = new ArrayList();
		// When the activity has no action item, the tab keeps ActionItem's defaults for title and
		// parameters.
		ActionItem current = new ActionItem();
		if (activity.actionItem != null) {
			current.title = activity.actionItem.title;
			current.actionParam = activity.actionItem.actionParam;
		}
		items.add(current);
		// The traces are fetched again through the tab's own path (LogisticLoadTask), which also
		// gives them their date headings; the traces in logisticInfo are not shown as they are.
		this.progressDialog.show();
		new LogisticItemClickListener(this, items, current).onClick(this.itemContainer);
	}

	private void buildViews() {
		// Clears earlier children, so a repeated init rebuilds the views instead of stacking a
		// second set.
		removeAllViews();
		int padding = DisplayUtil.dip2px(this.activity, 10);

		this.itemScroll = new HorizontalScrollView(this.activity);
		this.itemScroll.setHorizontalScrollBarEnabled(false);
		this.itemContainer = new LinearLayout(this.activity);
		this.itemContainer.setPadding(padding, padding, padding, 0);
		this.itemScroll.addView(this.itemContainer);
		addView(this.itemScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.summaryText = new TextView(this.activity);
		this.summaryText.setTextColor(Color.parseColor("#444649"));
		this.summaryText.setTextSize(15);
		this.summaryText.setPadding(padding, padding, padding, padding);
		addView(this.summaryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.listView = new ListView(this.activity);
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		this.listView.setDivider(null);
		// The adapter starts on an empty list, so no rows show until code holding getAdapter fills
		// it.
		this.adapter = new LogisticAdapter(this, this.activity, new ArrayList());
		this.listView.setAdapter(this.adapter);
		// Height 0 with weight 1 gives the list all the height left under the tabs and the
		// summary.
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/**
	 * Draws the parcel tabs into container, the selected one highlighted. A single tab is not
	 * shown.
	 */
	public final void bindItems(List items, LinearLayout container) {
		container.removeAllViews();
		// 8 dp in pixels: each tab gets 16 dp left and right, 8 dp top and bottom, and an 8 dp gap
		// before the next tab.
		int padding = DisplayUtil.dip2px(this.activity, 8);
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView tab = new TextView(this.activity);
			tab.setText(item.title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding * 2, padding, padding * 2, padding);
			if (item.selected) {
				tab.setBackgroundResource(R.drawable.bg_button_shopred);
				tab.setTextColor(Color.WHITE);
			} else {
				tab.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
				tab.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
			}
			// Each tab gets its own listener holding the full list and its own item, so a click
			// knows which of the items was chosen.
			final LogisticItemClickListener listener = new LogisticItemClickListener(this, items, item);
			tab.setOnClickListener(v -> {
				// The dialog is shown before delegating, as init does, so every tab switch shows
				// it while the listener works.
				this.progressDialog.show();
				listener.onClick(v);
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.rightMargin = padding;
			container.addView(tab, params);
		}
		// Only the view's own strip has its visibility changed; with one item, such as the single
		// tab init creates, the strip is hidden.
		if (container == this.itemContainer) {
			this.itemScroll.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getSummaryText(WeShopLogisticView view) {
		return view.summaryText;
	}

	public static LinearLayout getItemContainer(WeShopLogisticView view) {
		return view.itemContainer;
	}

	/** A message dialog with a close button; runs on the UI thread. */
	public static void showDialog(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setPositiveButton(R.string.close, new DismissDialogClickListener(view))
				.show();
	}
}
