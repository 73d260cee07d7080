package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.DismissClickListener;
import unnamed.DisplayMode;
import unnamed.HomeClickListener;
import unnamed.ItemListAdapter;
import unnamed.ItemListAdapter2;
import unnamed.ListInfo;
import unnamed.ListItemClickListener2;
import unnamed.LoadRunnable;
import unnamed.RefreshListener;
import unnamed.RefreshResultListener;
import unnamed.ReloadOnResumeListener;
import unnamed.ScrollLoadListener;
import unnamed.ShowResultRunnable;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The plain list screen (list kinds 5 and 6, favourites, "my" lists): an optional strip of filter
 * labels over a list of entries (FeedItem rows through ItemListAdapter) or of cells (GridItem rows
 * through ResultListAdapter). The first page comes with the ListInfo; later pages load as the end
 * of the list scrolls into view, of the server's page size (LoadRunnable, then ShowResultRunnable on the UI
 * thread). The listeners and tasks reach its state through the static accessors.
 */
public class CListView extends LinearLayout {

	public Handler handler = new Handler();

	private BaseActivity activity;
	/** The action that opened the list; its type and show type pick the row templates. */
	private ActionItem actionItem;
	/** What the next page is requested for: a copy of the action, or the label picked. */
	private ActionItem request;
	/** Extra query text of the list requests; none. */
	private String extraParams = "";
	private ListInfo listInfo;
	private DisplayMode displayMode = new DisplayMode();
	private int listStyle;

	private ArrayList items = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedPosition = -1;

	private int page = 1;
	private int pageCount = 1;
	private int scrollPosition = -1;
	/** A load runs (set by LoadRunnable, cleared by ShowResultRunnable). */
	private boolean busy;
	/** The next page replaces the rows instead of being added after them. */
	private boolean reset;
	private boolean searching;

	private ItemListAdapter itemAdapter;
	private ItemListAdapter2 labelAdapter;
	private LoadRunnable loadTask;

	private HorizontalScrollView labelScroll;
	private ListView listView;
	private View loadingView;
	private LinearLayout emptyView;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		labelScroll = ListScreens.addLabelStrip(this);

		listView = new ListView(context);
		listView.setCacheColorHint(0);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		loadingView = ListScreens.addLoadingFooter(this);

		emptyView = new LinearLayout(context);
		emptyView.setOrientation(VERTICAL);
		emptyView.setGravity(Gravity.CENTER);
		TextView hint = new TextView(context);
		hint.setId(R.id.emptyHint);
		hint.setTextColor(getResources().getColor(R.color.listsummarycolor));
		hint.setTextSize(16);
		hint.setText(R.string.warnstring23);
		emptyView.addView(hint);
		Button home = new Button(context);
		home.setText(R.string.backhome);
		home.setOnClickListener(new HomeClickListener(this));
		emptyView.addView(home);
		emptyView.setVisibility(GONE);
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page and hooks the list up to its activity. */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.request = actionItem.copy();
		this.listInfo = listInfo;
		this.listStyle = actionItem.showType;
		this.page = listInfo.paging != null && listInfo.paging.pageNumber > 0 ? listInfo.paging.pageNumber : 1;
		this.pageCount = listInfo.total;
		this.loadTask = new LoadRunnable(this);

		// the labels filter the list: picking one loads its list in place
		labels = listInfo.labels;
		if (labels.size() > 0) {
			selectedPosition = ListScreens.selectedLabel(labels);
			labelAdapter = new ItemListAdapter2(this, activity, labels);
			ListScreens.fillLabels(labelScroll, labelAdapter);
			labelScroll.setVisibility(VISIBLE);
		}

		listView.setOnScrollListener(ListScreens.onScroll(new ScrollLoadListener(this)));
		activity.setResumeListener(new ReloadOnResumeListener(this));
		activity.setReturnListener(new RefreshListener(this));
		activity.setActivityResultListener(new RefreshResultListener(this, actionItem));

		new ShowResultRunnable(this).run();
	}

	/**
	 * A page arrives with no rows shown yet (the first page, or a new label's): the list shows it,
	 * or gives way to the "no content" hint when the page has no rows either.
	 */
	public final void showEmptyState(int total) {
		pageCount = total;
		boolean empty = listInfo.feedItems.size() <= 0 && listInfo.gridItems.size() <= 0;
		listView.setVisibility(empty ? GONE : VISIBLE);
		emptyView.setVisibility(empty ? VISIBLE : GONE);
		((TextView) findViewById(R.id.emptyHint)).setText(R.string.warnstring23);
	}

	/**
	 * A failed load: the server message in a dialog offering the result's actions and, unless the
	 * result is finished, a retry.
	 */
	public final void showResult(BaseActivity activity, AddressApiResult result) {
		CharSequence[] entries = ListScreens.resultEntries(activity, result);
		ListScreens.showResultDialog(activity, result, entries, new ListItemClickListener2(this, result, activity, entries),
				new DismissClickListener(this));
	}

	private void loadFirstPage() {
		page = 1;
		reset = true;
		scrollPosition = -1;
		listView.setVisibility(VISIBLE);
		emptyView.setVisibility(GONE);
		startLoading(this);
		new Thread(loadTask).start();
	}

	// ---- accessors for the listeners and tasks

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListView view) {
		return view.actionItem;
	}

	public static ActionItem getRequestParams(CListView view) {
		return view.request;
	}

	public static String getExtraParams(CListView view) {
		return view.extraParams;
	}

	public static ListInfo getListInfo(CListView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListView view, ListInfo listInfo) {
		view.listInfo = listInfo;
	}

	public static DisplayMode getDisplayMode(CListView view) {
		return view.displayMode;
	}

	/** 0 small rows, 5 large picture rows, 101 the follow list; other values are title lists. */
	public static int getListStyle(CListView view) {
		return view.listStyle;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ArrayList getGridItems(CListView view) {
		return view.gridItems;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static View getLoadingView(CListView view) {
		return view.loadingView;
	}

	public static View getEmptyView(CListView view) {
		return view.emptyView;
	}

	public static ItemListAdapter getItemAdapter(CListView view) {
		return view.itemAdapter;
	}

	public static void setItemAdapter(CListView view, ItemListAdapter adapter) {
		view.itemAdapter = adapter;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void setPage(CListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static void setTotal(CListView view, int total) {
		view.pageCount = total;
	}

	/** Moves on to the next page. */
	public static void resetPaging(CListView view) {
		view.page++;
	}

	public static int getScrollPosition(CListView view) {
		return view.scrollPosition;
	}

	public static void setScrollPosition(CListView view, int position) {
		view.scrollPosition = position;
	}

	public static boolean isLoading(CListView view) {
		return view.busy;
	}

	public static void setBusy(CListView view, boolean busy) {
		view.busy = busy;
	}

	/** true: the next page replaces the rows (a new category or label); false: it is added. */
	public static void setReset(CListView view, boolean reset) {
		view.reset = reset;
	}

	public static boolean isReset(CListView view) {
		return view.reset;
	}

	public static void setSearching(CListView view, boolean searching) {
		view.searching = searching;
	}

	/** Shows the loading row under the list. */
	public static void startLoading(CListView view) {
		view.loadingView.setVisibility(VISIBLE);
	}

	public static Runnable getRefreshTask(CListView view) {
		return view.loadTask;
	}

	/** Called from the load thread: the rows are updated on the UI thread. */
	public static void refreshList(CListView view) {
		view.handler.post(new ShowResultRunnable(view));
	}

	/** Loads the first page again, e.g. when a screen opened from the list returns. */
	public static void reload(CListView view, BaseActivity activity) {
		view.loadFirstPage();
	}

	public static int selectedPosition(CListView view) {
		return view.selectedPosition;
	}

	/** Picks a label: its list is what the following loads fetch. */
	public static void selectItem(CListView view, ActionItem label) {
		view.selectedPosition = view.labels.indexOf(label);
		view.request = label.copy();
	}

	/** Redraws the labels and loads the picked label's first page. */
	public static void refresh(CListView view, BaseActivity activity) {
		ListScreens.fillLabels(view.labelScroll, view.labelAdapter);
		view.loadFirstPage();
	}

	/** The status message of a request made from a row. */
	public static void showEntry(CListView view, BaseActivity activity, String message) {
		if (message != null && !message.equals("")) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
