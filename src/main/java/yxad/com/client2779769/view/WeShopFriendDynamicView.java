/*
 * Shows the friends' activity as one paged XListView backed by dynamicList, which the adapter
 * reads directly. init takes the paging and the first items from the given page, and sets
 * noMoreData from them. Refresh and load-more each start a worker task that is given this view and
 * works on its list and page numbers through the static accessors. The jump methods build an
 * ActionItem for the tapped entry and hand it to ActionDispatcher.runAction.
 */
package yxad.com.client2779769.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.DynamicPage;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadTask2;
import unnamed.FriendDynamicMoreTask;
import unnamed.FriendDynamicRefreshRunnable;
import unnamed.RefreshLoadListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.XListView;

/**
 * 好友动态 (262): what the friends did, newest first (new goods, likes, comments, shown orders,
 * shares; FriendDynamicAdapter draws each kind). Pulling down reloads page 1, the list's end loads
 * the next page; taps open the friend's homepage, a goods item, a shop or a detail page.
 */
public class WeShopFriendDynamicView extends LinearLayout implements RefreshLoadListener {

	private BaseActivity activity;
	private final Handler handler = new Handler();
	private XListView listView;
	private FriendDynamicAdapter adapter;
	private ArrayList dynamicList = new ArrayList();
	private int pageIndex = 1;
	private int pageCount = 1;
	/** Side of a goods thumbnail: three fit in a row beside the avatar. */
	private int imageSize;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		listView = new XListView(context);
		// A cache colour hint of 0 is transparent, so the white background stays visible while the
		// list scrolls.
		listView.setCacheColorHint(0);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public final void init(BaseActivity activity, DynamicPage page) {
		this.activity = activity;
		// Three thumbnails share the screen width minus 90dp. For example, a 1080px screen at
		// density 3 gives (1080 - 270) / 3 = 270px each.
		imageSize = (activity.screenWidth - DisplayUtil.dip2px(activity, 90.0f)) / 3;
		activity.showHeaderAndList(activity.getString(R.string.rs_friend_title), null);
		if (page != null) {
			pageIndex = page.paging.pageIndex;
			pageCount = page.paging.pageCount;
			dynamicList.addAll(page.items);
		}
		// When the first page is already the last, for example page 1 of 1, the list starts with
		// no more data to load.
		listView.noMoreData = pageIndex >= pageCount;
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new FriendDynamicAdapter(this, activity, dynamicList);
		listView.setAdapter(adapter);
	}

	@Override
	public final void onRefresh() {
		// pageIndex is not changed here; the task is handed the view and can set the paging
		// through the accessors.
		new Thread(new FriendDynamicLoadTask2(this)).start();
	}

	@Override
	public final void onLoadMore() {
		if (pageIndex < pageCount) {
			// The index is raised before the thread starts, so it already names the page being
			// fetched; on page 2 of 3 it becomes 3.
			pageIndex++;
			new Thread(new FriendDynamicMoreTask(this)).start();
		} else {
			// At the last page no request is made, and the runnable is posted through the handler
			// instead.
			handler.post(new FriendDynamicRefreshRunnable(this));
		}
	}

	/** The homepage of a friend (200009). */
	public final void jumpToWeShopFriendMainPage(long userId, long shopId) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + userId;
		ActionDispatcher.runAction(activity, item, null);
	}

	/** A shop's home page (200010). */
	public final void jumpToWeShopMainPage(long shopId) {
		ActionItem item = new ActionItem();
		item.actionType = 200010;
		item.actionParam = "ShopId=" + shopId;
		ActionDispatcher.runAction(activity, item, null);
	}

	/** A goods item's page (202). */
	public final void jumpToGoodsPage(long shopId, long goodsId) {
		ActionItem item = new ActionItem();
		item.actionType = 202;
		// The goods id travels in sourceId, and the shop goes in the parameter string.
		item.sourceId = String.valueOf(goodsId);
		item.actionParam = "&ShopId=" + shopId;
		ActionDispatcher.runAction(activity, item, null);
	}

	/** The page that a commented picture links to, in the inner browser. */
	public final void jumpToWeShopCommentDetail(String url) {
		openWebPage(url);
	}

	/** A shown order's page. */
	public final void jumpToWeShopBuyDetailPage(String secret, String profileUrl) {
		openWebPage(withSecret(profileUrl, secret));
	}

	/** A share's page. */
	public final void jumpToWeShopShareDetailPage(String secret, String profileUrl) {
		openWebPage(withSecret(profileUrl, secret));
	}

	private static String withSecret(String url, String secret) {
		// A null url, or a null or empty secret, leaves the url unchanged.
		if (url == null || secret == null || secret.equals("")) {
			return url;
		}
		// The separator depends on whether a query already exists: "page?id=1" with secret "s"
		// becomes "page?id=1&Secret=s", while "page" becomes "page?Secret=s".
		return url + (url.indexOf('?') >= 0 ? "&" : "?") + "Secret=" + secret;
	}

	private void openWebPage(String url) {
		// A null or empty url opens nothing, so entries without a link are quietly ignored.
		if (url == null || url.equals("")) {
			return;
		}
		ActionItem item = new ActionItem();
		item.actionType = 10;
		// Every web page here goes through this one action type, with the url carried in sourceId.
		item.sourceId = url;
		ActionDispatcher.runAction(activity, item, null);
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static XListView getListView(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static ArrayList getDynamicList(WeShopFriendDynamicView view) {
		return view.dynamicList;
	}

	public static void addDynamics(WeShopFriendDynamicView view, ArrayList items) {
		// Items are appended without clearing the list, and no adapter notification is made here.
		view.dynamicList.addAll(items);
	}

	public static int getImageSize(WeShopFriendDynamicView view) {
		return view.imageSize;
	}

	public static int getPageNumber(WeShopFriendDynamicView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopFriendDynamicView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopFriendDynamicView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/** Ends both the pull-down refresh and the loading of the next page. */
	public static void stopRefreshing(WeShopFriendDynamicView view) {
		// Both are stopped because either a refresh or a page load may be the one in progress.
		view.listView.stopRefresh();
		view.listView.stopLoadMore();
	}
}
