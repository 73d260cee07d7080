/*
 * Keeps its own flags for touch and scroll. onTouchEvent measures the pull from the down point and
 * arms readyToRefresh past 60 dp; the release turns that into refreshing and calls onRefresh. A
 * footer tap and a scroll stopping at the end both go through loadMore, which checks the flags
 * first. The list is its own scroll listener and forwards each event to the caller's listener. The
 * header and footer start hidden.
 */
package yxad.com.client2779769.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.RefreshLoadListener;

import yxad.com.client2779769.R;

/**
 * A list with a pull-down refresh header and a "more" footer. Pulling the first row down further
 * than the header's height calls onRefresh; tapping the footer, or stopping a scroll at the last
 * row, calls onLoadMore unless noMoreData is set. The owner ends either state with stopRefresh or
 * stopLoadMore. Inside a ScrollView it is as tall as all its rows.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	/** Set by the owner when the last page is shown; the footer then says so and loads nothing. */
	public boolean noMoreData;

	/**
	 * While null, neither a refresh nor a load is started.
	 */
	private RefreshLoadListener listener;
	/**
	 * The caller's listener; the list's own slot holds this view, so it is kept here.
	 */
	private OnScrollListener scrollListener;
	private TextView headerView;
	private TextView footerView;
	/**
	 * Refresh is on by default; loading is off, with the footer hidden, until
	 * setPullLoadEnable(true).
	 */
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * Armed during a move once the pull passes 60 dp, and cleared on release or by stopRefresh.
	 */
	private boolean readyToRefresh;
	/**
	 * -1 means no down point: a move seen first takes its own y as the start, so it counts as no
	 * pull.
	 */
	private float downY = -1;
	/**
	 * Empty means the header shows no time line.
	 */
	private String refreshTime = "";

	public XListView(Context context) {
		super(context);
		setup(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}

	private void setup(Context context) {
		int padding = DisplayUtil.dip2px(context, 12);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(padding, padding, padding, padding);
		headerView.setTextColor(Color.GRAY);
		headerView.setVisibility(GONE);
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(padding, padding, padding, padding);
		footerView.setTextColor(Color.GRAY);
		footerView.setText(R.string.seemore);
		footerView.setOnClickListener(this);
		footerView.setVisibility(GONE);
		addFooterView(footerView, null, false);
		// The superclass setter, because the override below only stores the caller's listener.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(RefreshLoadListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!enable) {
			// Only hides the header; a refresh already running stays until stopRefresh.
			headerView.setVisibility(GONE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerView.setVisibility(enable ? VISIBLE : GONE);
	}

	/** The time of the last refresh, shown in the header. */
	public void setRefreshTime(String time) {
		refreshTime = time == null ? "" : time;
		// While pulled or refreshing the header shows other text, so the time is written only when
		// idle; the next pull text adds it anyway.
		if (!refreshing && !readyToRefresh) {
			headerView.setText(getContext().getString(R.string.rs_xlist_time) + refreshTime);
		}
	}

	public void stopRefresh() {
		refreshing = false;
		readyToRefresh = false;
		headerView.setVisibility(GONE);
	}

	public void stopLoadMore() {
		loadingMore = false;
		// loadMore does not run again until loadingMore is false.
		footerView.setText(noMoreData ? R.string.rs_xlist_nomore : R.string.seemore);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	private void loadMore() {
		// Only one load at a time, none during a refresh, and none without a listener.
		if (!pullLoadEnabled || loadingMore || refreshing || listener == null) {
			return;
		}
		// The listener is not called and loadingMore stays false, so each later try only sets the
		// text again.
		if (noMoreData) {
			footerView.setText(R.string.rs_xlist_nomore);
			return;
		}
		loadingMore = true;
		footerView.setText(R.string.loadingstring3);
		listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN :
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE :
				if (downY < 0) {
					downY = ev.getY();
				}
				// A pull only counts while row 0 (the header) is the first visible row.
				if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0) {
					float pulled = ev.getY() - downY;
					if (pulled > 0) {
						headerView.setVisibility(VISIBLE);
						// At density 2 the threshold is 120 px: a pull of 130 px arms the refresh,
						// one of 100 px does not.
						readyToRefresh = pulled > DisplayUtil.dip2px(getContext(), 60);
						// The time is added on a second line only once setRefreshTime has given
						// one.
						headerView.setText((readyToRefresh ? getContext().getString(R.string.rs_xlist_release)
								: getContext().getString(R.string.rs_xlist_pull))
								+ (refreshTime.length() == 0 ? "" : "\n"
										+ getContext().getString(R.string.rs_xlist_time) + refreshTime));
					}
				}
				break;
			case MotionEvent.ACTION_UP :
			case MotionEvent.ACTION_CANCEL :
				// Cleared so that the next gesture starts from its own down or first move.
				downY = -1;
				// A cancel starts an armed refresh just as a release does.
				if (readyToRefresh && !refreshing && listener != null) {
					refreshing = true;
					readyToRefresh = false;
					headerView.setText(R.string.rs_xlist_refreshing);
					listener.onRefresh();
				} else if (!refreshing) {
					readyToRefresh = false;
					headerView.setVisibility(GONE);
				}
				break;
			default :
				break;
		}
		// Always passed on, so the list still scrolls during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so the last position is the footer's: with 10
		// rows the count is 12 and the test needs position 11 on screen.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
			loadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A scroll view measures its child without a limit: show every row then.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// Integer.MAX_VALUE >> 2 is the largest size the spec's size bits can hold; AT_MOST
			// lets the list grow up to the height of all its rows.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
