package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.DataUpdateTask;
import unnamed.FetchDataTask;
import unnamed.ItemDialogClickListener;
import unnamed.ItemSelectionListener;
import unnamed.LabelAdapter;
import unnamed.ListCallbackListener;
import unnamed.ListInfo;
import unnamed.LoadingDialog;
import unnamed.LoadMoreScrollListener;
import unnamed.NoOpTouchListener;
import unnamed.RefreshCallbackListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The picture grid screen (list kind 1): an optional strip of labels over a grid of square
 * pictures, of entries (ImageGridAdapter) or of category cells (GalleryGridAdapter). A label opens
 * its own list in the grid; a category cell reloads the grid for its category. Later pages load
 * when the last row scrolls into view (FetchDataTask, then DataUpdateTask on the UI thread).
 */
public class CListGridView extends LinearLayout {

	private static final int COLUMNS = 3;

	private Handler uiHandler = new Handler();

	private BaseActivity activity;
	/** What the pages are requested for: a copy of the action or of the label picked. */
	private ActionItem params;
	/** Extra query text of the requests; none. */
	private String filter = "";
	private ListInfo data;

	private ArrayList feedItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;

	private int page = 1;
	private int pageCount = 1;
	private int lastScrollIndex = -1;
	private int itemSize;
	/** A fetch runs. */
	private boolean loading;
	/** The next page replaces the cells instead of being added. */
	private boolean clearOnLoad;
	private boolean firstLoad = true;

	private FetchDataTask fetchTask;
	private LoadingDialog progressDialog;
	private LabelAdapter labelAdapter;

	private HorizontalScrollView labelScroll;
	private GridView gridView;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		labelScroll = ListScreens.addLabelStrip(this);

		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		gridView.setGravity(Gravity.CENTER);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setCacheColorHint(0);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Shows the first page and hooks the grid up to its activity. */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.params = actionItem.copy();
		this.data = listInfo;
		this.page = 1;
		this.pageCount = listInfo.total;
		this.itemSize = activity.screenWidth / COLUMNS;
		this.fetchTask = new FetchDataTask(this);
		this.progressDialog = LoadingDialog.create(activity);

		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		activity.setResumeListener(new ListCallbackListener(this));
		activity.setReturnListener(new RefreshCallbackListener(this));

		new DataUpdateTask(this).run();
	}

	/** Builds the label strip; the label marked selected (else the first) is highlighted. */
	public final void initLabels(ArrayList newLabels) {
		labels = new ArrayList(newLabels);
		if (selectedIndex < 0 || selectedIndex >= labels.size()) {
			selectedIndex = ListScreens.selectedLabel(labels);
		}
		labelAdapter = new LabelAdapter(this, labels);
		ListScreens.fillLabels(labelScroll, labelAdapter);
		labelScroll.setVisibility(labels.size() > 0 ? VISIBLE : GONE);
	}

	private void fillLabels() {
		if (labelAdapter != null) {
			ListScreens.fillLabels(labelScroll, labelAdapter);
		}
	}

	/**
	 * A failed load: the server message in a dialog offering the result's actions and, unless
	 * retry is disabled, a retry.
	 */
	public final void showStatusDialog(BaseActivity activity, AddressApiResult status) {
		progressDialog.dismiss();
		CharSequence[] entries = ListScreens.resultEntries(activity, status);
		ListScreens.showResultDialog(activity, status, entries,
				new ItemDialogClickListener(this, status, activity, entries), null);
	}

	private void loadFirstPage() {
		page = 1;
		lastScrollIndex = -1;
		clearOnLoad = true;
		progressDialog.show();
		new Thread(fetchTask).start();
	}

	// ---- accessors for the listeners and tasks

	public static BaseActivity getActivity(CListGridView grid) {
		return grid.activity;
	}

	public static ActionItem getParams(CListGridView grid) {
		return grid.params;
	}

	public static String getFilter(CListGridView grid) {
		return grid.filter;
	}

	public static ListInfo getData(CListGridView grid) {
		return grid.data;
	}

	public static void setData(CListGridView grid, ListInfo data) {
		grid.data = data;
	}

	public static ArrayList getFeedItems(CListGridView grid) {
		return grid.feedItems;
	}

	public static ArrayList getGridItems(CListGridView grid) {
		return grid.gridItems;
	}

	public static GridView getGridView(CListGridView grid) {
		return grid.gridView;
	}

	/** Side of a square cell: a third of the screen width. */
	public static int getItemSize(CListGridView grid) {
		return grid.itemSize;
	}

	public static Runnable getFetchTask(CListGridView grid) {
		return grid.fetchTask;
	}

	public static LoadingDialog getProgressDialog(CListGridView grid) {
		return grid.progressDialog;
	}

	public static Handler getUiHandler(CListGridView grid) {
		return grid.uiHandler;
	}

	public static int getPage(CListGridView grid) {
		return grid.page;
	}

	public static void setPage(CListGridView grid, int page) {
		grid.page = page;
	}

	public static void incrementPage(CListGridView grid) {
		grid.page++;
	}

	public static int getPageCount(CListGridView grid) {
		return grid.pageCount;
	}

	public static int getLastScrollIndex(CListGridView grid) {
		return grid.lastScrollIndex;
	}

	public static void setLastScrollIndex(CListGridView grid, int index) {
		grid.lastScrollIndex = index;
	}

	public static boolean isLoading(CListGridView grid) {
		return grid.loading;
	}

	public static void setLoading(CListGridView grid, boolean loading) {
		grid.loading = loading;
	}

	public static boolean isClearOnLoad(CListGridView grid) {
		return grid.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridView grid, boolean clear) {
		grid.clearOnLoad = clear;
	}

	public static void setFirstLoad(CListGridView grid, boolean firstLoad) {
		grid.firstLoad = firstLoad;
	}

	public static int getSelectedIndex(CListGridView grid) {
		return grid.selectedIndex;
	}

	/** Called from the fetch thread with a good page: it is merged on the UI thread. */
	public static void postUpdate(CListGridView grid) {
		grid.pageCount = grid.data.total;
		grid.uiHandler.post(new DataUpdateTask(grid));
	}

	/** A page with rows already shown: the labels it brings replace the strip's. */
	public static void updateLabels(CListGridView grid, ArrayList newLabels) {
		if (newLabels == null || newLabels.size() <= 0) {
			return;
		}
		grid.labels.clear();
		grid.labels.addAll(newLabels);
		grid.fillLabels();
	}

	/** Picks a label: its list is what the following fetches request. */
	public static void openAction(CListGridView grid, ActionItem action) {
		grid.selectedIndex = grid.labels.indexOf(action);
		grid.params = action.copy();
	}

	/** Redraws the labels and loads the first page of the picked label. */
	public static void refresh(CListGridView grid) {
		grid.fillLabels();
		grid.loadFirstPage();
	}

	/** Loads the first page again (a screen opened from the grid returned). */
	public static void reload(CListGridView grid) {
		grid.loadFirstPage();
	}
}
