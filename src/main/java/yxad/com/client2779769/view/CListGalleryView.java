package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.EmptyHandler;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryEmptyCallback;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectionListener;
import unnamed.GalleryUpdateRunnable;
import unnamed.LabelAdapter;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The picture carousel screen (list kind 2): an optional strip of labels over a gallery that
 * shows one screen-wide page at a time, of entries (PhotoListAdapter: a picture or a goods page)
 * or of cells (GalleryListAdapter). Reaching the last page loaded so far fetches the next one
 * (GalleryLoadRunnable, then GalleryUpdateRunnable on the UI thread).
 */
public class CListGalleryView extends LinearLayout {

	public Handler handler = new EmptyHandler(this);

	private BaseActivity activity;
	/** What the pages are requested for: a copy of the action or of the label picked. */
	private ActionItem request;
	/** Extra query text of the requests; none. */
	private String filter = "";
	private ListInfo listInfo;

	private ArrayList feedItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedIndex = -1;

	private int page = 1;
	private int totalPages = 1;
	/** A fetch runs. */
	private boolean fetching;
	/** The next page replaces the pages shown instead of being added. */
	private boolean resetting;
	private boolean fetchDone;

	private int imageWidth;
	private int imageHeight;

	private GalleryLoadRunnable fetchTask;
	private LoadingDialog loadingDialog;
	private LabelAdapter labelAdapter;

	private HorizontalScrollView labelScroll;
	private Gallery gallery;
	private TextView emptyView;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		labelScroll = ListScreens.addLabelStrip(this);

		gallery = new Gallery(context);
		gallery.setSpacing(0);
		gallery.setGravity(Gravity.CENTER_VERTICAL);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		emptyView = ListScreens.addEmptyHint(this);
	}

	/** Shows the first page and hooks the gallery up to its activity. */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem.copy();
		this.listInfo = listInfo;
		this.page = 1;
		this.totalPages = listInfo.total;
		this.imageWidth = activity.screenWidth;
		this.imageHeight = activity.screenWidth * 3 / 4;
		this.fetchTask = new GalleryLoadRunnable(this);
		this.loadingDialog = LoadingDialog.create(activity);

		labels = listInfo.labels;
		if (labels.size() > 0) {
			selectedIndex = ListScreens.selectedLabel(labels);
			labelAdapter = new LabelAdapter(this, labels);
			ListScreens.fillLabels(labelScroll, labelAdapter);
			labelScroll.setVisibility(VISIBLE);
		}

		gallery.setOnItemSelectedListener(new GallerySelectionListener(this, listInfo));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		activity.setResumeListener(new GalleryRefreshCallback(this));
		activity.setReturnListener(new GalleryEmptyCallback(this));

		new GalleryUpdateRunnable(this).run();
		showHint();
	}

	private void showHint() {
		boolean empty = feedItems.size() <= 0 && gridItems.size() <= 0;
		gallery.setVisibility(empty ? GONE : VISIBLE);
		emptyView.setVisibility(empty ? VISIBLE : GONE);
	}

	/**
	 * A failed load: the server message in a dialog offering the result's actions and, unless
	 * retry is disabled, a retry.
	 */
	public final void showResult(BaseActivity activity, AddressApiResult result) {
		fetching = false;
		CharSequence[] entries = ListScreens.resultEntries(activity, result);
		ListScreens.showResultDialog(activity, result, entries,
				new GalleryDialogClickListener(this, result, activity, entries), null);
	}

	// ---- accessors for the listeners and tasks

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGalleryView view) {
		return view.request;
	}

	public static String getFilter(CListGalleryView view) {
		return view.filter;
	}

	public static ListInfo getListInfo(CListGalleryView view) {
		return view.listInfo;
	}

	public static void setResult(CListGalleryView view, ListInfo listInfo) {
		view.listInfo = listInfo;
	}

	public static ArrayList getFeedItems(CListGalleryView view) {
		return view.feedItems;
	}

	public static ArrayList getGridItems(CListGalleryView view) {
		return view.gridItems;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	/** Width of a page or cell picture: the screen width. */
	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static Runnable getFetchTask(CListGalleryView view) {
		return view.fetchTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static void incrementPage(CListGalleryView view) {
		view.page++;
	}

	public static int getTotalPages(CListGalleryView view) {
		return view.totalPages;
	}

	public static void setTotalPages(CListGalleryView view, int total) {
		view.totalPages = total;
	}

	public static boolean isFetching(CListGalleryView view) {
		return view.fetching;
	}

	public static void setFetching(CListGalleryView view, boolean fetching) {
		view.fetching = fetching;
	}

	public static void setFetchDone(CListGalleryView view, boolean done) {
		view.fetchDone = done;
	}

	public static boolean isResetting(CListGalleryView view) {
		return view.resetting;
	}

	/** true: the next page replaces the pages shown (a new link); false: it is added. */
	public static void setRefresh(CListGalleryView view, boolean reset) {
		view.resetting = reset;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	/** Picks a label: its list is what the following fetches request. */
	public static void setSelectedAction(CListGalleryView view, ActionItem action) {
		view.selectedIndex = view.labels.indexOf(action);
		view.request = action.copy();
	}

	/**
	 * Redraws the labels and loads the first page again (a label was picked, or a screen opened
	 * from the gallery returned).
	 */
	public static void reload(CListGalleryView view) {
		if (view.labelAdapter != null) {
			ListScreens.fillLabels(view.labelScroll, view.labelAdapter);
		}
		view.page = 1;
		view.resetting = true;
		view.loadingDialog.show();
		new Thread(view.fetchTask).start();
	}

	/** Called from the fetch thread with a good page: it is merged on the UI thread. */
	public static void showNoMore(final CListGalleryView view) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				new GalleryUpdateRunnable(view).run();
				view.resetting = false;
				view.showHint();
			}
		});
	}
}
