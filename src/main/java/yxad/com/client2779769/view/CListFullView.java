package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.DisplayMode;
import unnamed.FullListEmptyCallback;
import unnamed.FullListRefreshCallback;
import unnamed.FullListRetryCallback;
import unnamed.FullListScrollListener;
import unnamed.HeaderItem;
import unnamed.ItemClickListener6;
import unnamed.ListInfo;
import unnamed.ListViewUpdater;
import unnamed.MoreItem;
import unnamed.SearchTask;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The full list screen (list kind 4): entries (FeedItem rows through FullListAdapter2, weibo posts
 * among them) or cells (GridItem rows through FullListAdapter) in one list. The first page comes
 * with the ListInfo; the next one loads when the end of the list scrolls into view or the "more"
 * row at its end is tapped (SearchTask, then ListViewUpdater on the UI thread).
 */
public class CListFullView extends LinearLayout {

	public Handler handler = new Handler();

	private BaseActivity activity;
	/** What the pages are requested for: a copy of the action, its category set by a cell. */
	private ActionItem request;
	private ListInfo result;
	private DisplayMode displayMode = new DisplayMode();
	/** 1: the rows are one list (the only mode this screen has). */
	private int listMode = 1;

	private ArrayList feedItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();

	private int page = 1;
	private int pageCount = 1;
	private int lastScrollPosition = -1;
	/** A load runs. */
	private boolean loading;
	/** The next page is being loaded and will be added after the rows. */
	private boolean loadingMore;
	/** The next result replaces the rows instead of being added. */
	private boolean reload;
	private boolean pendingReload = true;

	private SearchTask loadTask;

	private ListView listView;
	private View footer;
	private TextView emptyView;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));

		listView = new ListView(context);
		listView.setCacheColorHint(0);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		footer = ListScreens.addLoadingFooter(this);
		emptyView = ListScreens.addEmptyHint(this);
	}

	/** Shows the first page and hooks the list up to its activity. */
	public final void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem.copy();
		this.result = listInfo;
		this.page = 1;
		this.pageCount = listInfo.total;
		this.loadTask = new SearchTask(this);

		listView.setOnScrollListener(ListScreens.onScroll(new FullListScrollListener(this)));
		activity.setResumeListener(new FullListRefreshCallback(this));
		activity.setReturnListener(new FullListRetryCallback(this));

		new ListViewUpdater(this).run();
	}

	/**
	 * A failed load: the server message in a dialog offering the result's actions and, unless the
	 * result is finished, a retry.
	 */
	public final void showResultDialog(AddressApiResult apiResult) {
		CharSequence[] entries = ListScreens.resultEntries(activity, apiResult);
		ListScreens.showResultDialog(activity, apiResult, entries, new ItemClickListener6(this, apiResult, entries), null);
	}

	/** Drops the "more" rows; a page added after one leaves it inside the list. */
	private void removeMoreRows() {
		for (int i = feedItems.size() - 1; i >= 0; i--) {
			if (feedItems.get(i) instanceof HeaderItem) {
				feedItems.remove(i);
			}
		}
		for (int i = gridItems.size() - 1; i >= 0; i--) {
			if (gridItems.get(i) instanceof MoreItem) {
				gridItems.remove(i);
			}
		}
	}

	// ---- accessors for the listeners and tasks

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	/** The request of the list pages; a cell sets its category on it. */
	public static ActionItem getRequest(CListFullView view) {
		return view.request;
	}

	public static ListInfo getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, ListInfo result) {
		view.result = result;
	}

	public static DisplayMode getDisplayMode(CListFullView view) {
		return view.displayMode;
	}

	public static int getListMode(CListFullView view) {
		return view.listMode;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getFooter(CListFullView view) {
		return view.footer;
	}

	public static ArrayList getFeedItems(CListFullView view) {
		return view.feedItems;
	}

	public static ArrayList getGridItems(CListFullView view) {
		return view.gridItems;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void setPage(CListFullView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getLastScrollPosition(CListFullView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListFullView view, int position) {
		view.lastScrollPosition = position;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isLoadingMore(CListFullView view) {
		return view.loadingMore;
	}

	public static boolean isReload(CListFullView view) {
		return view.reload;
	}

	public static void setRefresh(CListFullView view, boolean reload) {
		view.reload = reload;
	}

	public static void setPendingReload(CListFullView view, boolean pending) {
		view.pendingReload = pending;
	}

	/** The next page, added after the rows. */
	public static void prepareLoad(CListFullView view) {
		view.page++;
		view.reload = false;
		view.loadingMore = true;
	}

	/** The next result replaces the rows (a cell picked a category). */
	public static void clearItems(CListFullView view) {
		view.reload = true;
		view.lastScrollPosition = -1;
		view.footer.setVisibility(VISIBLE);
	}

	/** Called from the load thread: the rows are updated on the UI thread. */
	public static void onLoadSucceeded(CListFullView view) {
		view.handler.post(new ListViewUpdater(view));
	}

	/**
	 * After a page was merged: a "more" row at the end while pages are left, the hint when there
	 * are no rows at all, and the page's title and menu.
	 */
	public static void onItemsLoaded(CListFullView view) {
		view.loadingMore = false;
		view.reload = false;
		view.footer.setVisibility(GONE);
		view.pageCount = view.result.total;
		view.removeMoreRows();
		if (view.page < view.pageCount) {
			if (view.feedItems.size() > 0) {
				HeaderItem more = new HeaderItem();
				more.title = view.activity.getString(R.string.seemore);
				view.feedItems.add(more);
			} else if (view.gridItems.size() > 0) {
				MoreItem more = new MoreItem();
				more.title = view.activity.getString(R.string.seemore);
				view.gridItems.add(more);
			}
		}
		if (view.listView.getAdapter() instanceof android.widget.BaseAdapter) {
			((android.widget.BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
		}
		boolean empty = view.feedItems.size() <= 0 && view.gridItems.size() <= 0;
		view.listView.setVisibility(empty ? GONE : VISIBLE);
		view.emptyView.setVisibility(empty ? VISIBLE : GONE);
		if (empty) {
			// an empty list is loaded again when a screen opened from here returns
			view.activity.setReturnListener(new FullListEmptyCallback(view));
		}
		view.activity.showListInfo(view.result);
	}

	/** Shows the stored page's title and menu again (on resume). */
	public static void refreshItems(CListFullView view) {
		view.activity.showListInfo(view.result);
	}

	/** Loads the first page again (a screen opened from the list returned). */
	public static void showEmpty(CListFullView view) {
		view.page = 1;
		clearItems(view);
		new Thread(view.loadTask).start();
	}
}
