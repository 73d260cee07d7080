/*
 * Shows the latest message of each conversation in a list with a hidden spinner beneath it. init
 * sets the title, attaches a scroll listener and an activity-result listener, and when given a
 * first result shows it as page 1 through LastListUpdater. Later pages come through the Runnable
 * getLoadTask returns; onLoaded then posts the update to the UI thread, and static getters and
 * setters share the paging state, date formats and adapter with code outside the class.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.DialogDismissListener3;
import unnamed.DisplayMode;
import unnamed.LastActivityResultListener;
import unnamed.LastListScrollListener;
import unnamed.LastListUpdater;
import unnamed.LastLoadTask;
import unnamed.LastMessageInfo;
import unnamed.MessageHistoryAdapter;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 消息列表 (241): the latest message of each conversation, 20 a page, more loaded when the end is
 * reached; a row opens the conversation, and the list reloads when it is left.
 */
public class WeShopMessageLastListView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Bound to the thread that builds the view; onLoaded posts to it from the loading thread.
	 */
	private final Handler handler = new Handler();
	private final DisplayMode displayMode = new DisplayMode();
	private final SimpleDateFormat parseDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private LastMessageInfo lastResult;
	/**
	 * Rows shown so far; the same list object is kept for the view's life and handed out by
	 * getItems.
	 */
	private ArrayList items = new ArrayList();
	private MessageHistoryAdapter messageAdapter;
	/**
	 * Pages count from 1; pageCount stays 1 until a result says otherwise.
	 */
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;

	private ListView listView;
	private ProgressBar footerView;

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		listView = new ListView(context);
		// 0 is a fully transparent hint, so the list is not filled with a solid colour while
		// scrolling.
		listView.setCacheColorHint(0);
		// Height 0 with weight 1 gives the list all the height the footer does not take.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new ProgressBar(context);
		// Hidden and taking no space until code holding getFooterView shows it.
		footerView.setVisibility(GONE);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = android.view.Gravity.CENTER_HORIZONTAL;
		addView(footerView, params);
	}

	/**
	 * Call once after the constructor; until then getActivity returns null.
	 */
	public final void init(BaseActivity activity, LastMessageInfo info) {
		this.activity = activity;
		activity.showHeaderAndList(activity.getString(R.string.message), null);
		listView.setOnScrollListener(ListScreens.onScroll(new LastListScrollListener(this)));
		activity.setActivityResultListener(new LastActivityResultListener(this));
		if (info != null) {
			lastResult = info;
			page = 1;
			// The first result resets paging to page 1 and its own page count; for example a
			// result with pageCount 3 allows pages 1 to 3.
			pageCount = info.pageInfo.pageCount;
			new LastListUpdater(this).run();
		}
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static DisplayMode getDisplayMode(WeShopMessageLastListView view) {
		return view.displayMode;
	}

	/** Reads the dates the server sends. */
	public static SimpleDateFormat getParseDateFormat(WeShopMessageLastListView view) {
		return view.parseDateFormat;
	}

	/** Writes the dates shown in the rows. */
	public static SimpleDateFormat getDisplayDateFormat(WeShopMessageLastListView view) {
		return view.displayDateFormat;
	}

	public static LastMessageInfo getLastResult(WeShopMessageLastListView view) {
		return view.lastResult;
	}

	public static void setLastResult(WeShopMessageLastListView view, LastMessageInfo result) {
		view.lastResult = result;
	}

	/** Called on the loading thread: the page in lastResult is shown on the UI thread. */
	public static void onLoaded(WeShopMessageLastListView view) {
		// Written on the calling thread before the posts, so the count already matches the new
		// result when the updater runs.
		view.pageCount = view.lastResult.pageInfo.pageCount;
		view.handler.post(new LastListUpdater(view));
		// The handler runs posts in order, so loading turns false only after the updater has shown
		// the page; a check of isLoading in between still sees a load in progress.
		view.handler.post(() -> view.loading = false);
	}

	public static ArrayList getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static MessageHistoryAdapter getMessageAdapter(WeShopMessageLastListView view) {
		return view.messageAdapter;
	}

	public static void setMessageAdapter(WeShopMessageLastListView view, MessageHistoryAdapter adapter) {
		view.messageAdapter = adapter;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	/** The spinner under the list while the next page loads. */
	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	/** A new Runnable that loads the current page. */
	public static Runnable getLoadTask(WeShopMessageLastListView view) {
		return new LastLoadTask(view);
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMessageLastListView view) {
		// Only increments; no bound against pageCount is kept here.
		view.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static void showMessage(WeShopMessageLastListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DialogDismissListener3(view)).show();
	}
}
