package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.DisplayUtil;
import unnamed.GridFetchTask;
import unnamed.GridItemDialogListener;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshCallback;
import unnamed.GridRefreshTask;
import unnamed.GridScrollListener;
import unnamed.LabelListAdapter;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 网格图文列表 The image-text grid screen (list kind 3): an optional strip of labels over a
 * two-column grid of entries (GridItemAdapter: goods cells or picture-title-summary cells) or of
 * category cells (GridAdapter2). Later pages load when the last row scrolls into view
 * (GridFetchTask, then GridRefreshTask on the UI thread).
 */
public class CListGridImgTxtView extends LinearLayout {

	private static final int COLUMNS = 2;

	private Handler handler = new Handler();

	private BaseActivity activity;
	/** What the pages are requested for: a copy of the action or of the label picked. */
	private ActionItem request;
	/** Extra query text of the requests; none. */
	private String form = "";
	private ListInfo result;

	private ArrayList feedItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;

	private int pageIndex = 1;
	private int pageTotal = 1;
	private int lastFirstVisible = -1;
	private int columnWidth;
	private int cellSize;
	/** A fetch runs. */
	private boolean loading;
	/** The next page replaces the cells instead of being added. */
	private boolean refresh;
	private boolean pending = true;

	private GridFetchTask fetchTask;
	private LoadingDialog loadingDialog;
	private LabelListAdapter labelAdapter;

	private HorizontalScrollView labelScroll;
	private GridView contentView;
	private TextView emptyView;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		labelScroll = ListScreens.addLabelStrip(this);

		contentView = new GridView(context);
		contentView.setNumColumns(COLUMNS);
		contentView.setGravity(Gravity.CENTER);
		contentView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		contentView.setCacheColorHint(0);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		emptyView = ListScreens.addEmptyHint(this);
	}

	/** Shows the first page and hooks the grid up to its activity. */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem.copy();
		this.result = listInfo;
		this.pageIndex = 1;
		this.columnWidth = activity.screenWidth / COLUMNS;
		this.cellSize = columnWidth - DisplayUtil.dip2px(activity, 10);
		this.fetchTask = new GridFetchTask(this);
		this.loadingDialog = LoadingDialog.create(activity);
		contentView.setColumnWidth(columnWidth);

		labels = listInfo.labels;
		if (labels.size() > 0) {
			selectedIndex = ListScreens.selectedLabel(labels);
			labelAdapter = new LabelListAdapter(this, labels);
			ListScreens.fillLabels(labelScroll, labelAdapter);
			labelScroll.setVisibility(VISIBLE);
		}

		contentView.setOnScrollListener(new GridScrollListener(this));
		activity.setResumeListener(new GridRefreshCallback(this));
		activity.setReturnListener(new GridLoadCallback(this));

		new GridRefreshTask(this).run();
		showHint();
	}

	private void showHint() {
		boolean empty = feedItems.size() <= 0 && gridItems.size() <= 0;
		contentView.setVisibility(empty ? GONE : VISIBLE);
		emptyView.setVisibility(empty ? VISIBLE : GONE);
	}

	/**
	 * A failed load: the server message in a dialog offering the result's actions and, unless
	 * retry is off, a retry.
	 */
	public final void showStatus(BaseActivity activity, AddressApiResult status) {
		loading = false;
		CharSequence[] entries = ListScreens.resultEntries(activity, status);
		if (!ListScreens.showResultDialog(activity, status, entries,
				new GridItemDialogListener(this, status, activity, entries), null)) {
			loadingDialog.dismiss();
		}
	}

	private void loadFirstPage() {
		pageIndex = 1;
		lastFirstVisible = -1;
		refresh = true;
		loadingDialog.show();
		new Thread(fetchTask).start();
	}

	// ---- accessors for the listeners and tasks

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static String getForm(CListGridImgTxtView view) {
		return view.form;
	}

	public static ListInfo getResult(CListGridImgTxtView view) {
		return view.result;
	}

	public static void setResult(CListGridImgTxtView view, ListInfo result) {
		view.result = result;
	}

	public static ArrayList getFeedItems(CListGridImgTxtView view) {
		return view.feedItems;
	}

	public static ArrayList getGridItems(CListGridImgTxtView view) {
		return view.gridItems;
	}

	public static GridView getContentView(CListGridImgTxtView view) {
		return view.contentView;
	}

	/** Width of a grid column: half the screen. */
	public static int getColumnWidth(CListGridImgTxtView view) {
		return view.columnWidth;
	}

	/** Side of a category cell's picture: the column width less a margin. */
	public static int getCellSize(CListGridImgTxtView view) {
		return view.cellSize;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static Runnable getFetchTask(CListGridImgTxtView view) {
		return view.fetchTask;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static int getPageIndex(CListGridImgTxtView view) {
		return view.pageIndex;
	}

	public static void setPage(CListGridImgTxtView view, int page) {
		view.pageIndex = page;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.pageIndex++;
	}

	public static int getPageTotal(CListGridImgTxtView view) {
		return view.pageTotal;
	}

	/** The page count of the latest page's paging. */
	public static void updatePaging(CListGridImgTxtView view, ListInfo.Paging paging) {
		view.pageTotal = paging.pageCount;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListGridImgTxtView view) {
		return view.refresh;
	}

	/** true: the next page replaces the cells (a category or label picked); false: it is added. */
	public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setPending(CListGridImgTxtView view, boolean pending) {
		view.pending = pending;
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	/** Picks a label: its list is what the following fetches request. */
	public static void selectItem(CListGridImgTxtView view, ActionItem label) {
		view.selectedIndex = view.labels.indexOf(label);
		view.request = label.copy();
	}

	/** Redraws the labels and loads the first page of the picked label. */
	public static void reload(CListGridImgTxtView view) {
		if (view.labelAdapter != null) {
			ListScreens.fillLabels(view.labelScroll, view.labelAdapter);
		}
		view.loadFirstPage();
	}

	/** Loads the first page again (a screen opened from the grid returned). */
	public static void refreshContent(CListGridImgTxtView view) {
		view.loadFirstPage();
	}

	/** Called from the fetch thread with a good page: it is merged on the UI thread. */
	public static void onFetched(final CListGridImgTxtView view) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				new GridRefreshTask(view).run();
				view.refresh = false;
				view.showHint();
			}
		});
	}
}
