/*
 * Runs a four-tab personal center screen: a header with the shop owner's avatar, name, counts and
 * follow button sits above one XListView whose adapter is swapped for each tab. bind must run
 * first; it looks up every child view, fills the header from the response's ShopInfo and starts
 * loading the first tab. Each tab keeps its own items, adapter, page and page count, and the load
 * methods only start background tasks. Those tasks, the delayed Handler tasks and the listeners
 * read and write this state through the static accessors at the end, while currentTab picks which
 * tab's state is used.
 */
package yxad.com.client2779769.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.MessageHistoryLoadTask;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.DynamicListResponse;
import unnamed.CategoryItem;
import unnamed.ShopInfo;
import unnamed.LoadingDialog;
import unnamed.RefreshLoadListener;
import unnamed.PersonalCenterRefreshTask;
import unnamed.FollowTask2;
import unnamed.HideViewTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.FansListTask;
import unnamed.FollowListTask;
import unnamed.PersonalCenterLoadTask2;
import unnamed.DynamicListLoader;
import unnamed.HeaderTouchListener;
import unnamed.LoginResultListener;
import unnamed.UnfollowRequestTask;
import unnamed.DynamicListAdapter;
import unnamed.SectionPairHolder;
import unnamed.ProductListAdapter;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyScrollViewTo;
import yxad.com.client2779769.component.RoundImageView;
import yxad.com.client2779769.component.XListView;

public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, RefreshLoadListener {

	private BaseActivity activity;
	private LoadingDialog loadingDialog;
	private XListView listView;
	private LinearLayout emptyLayout,followLayout,leaveMsgLayout;
	private RelativeLayout shopLayout, likeLayout, shareLayout,
			commentLayout;
	private MyScrollViewTo scrollView;
	private ProgressBar progressBar;
	private SimpleDateFormat dateFormat;
	private Date now;
	private View hintView;
	/**
	 * currentTab runs from 1 to 4 and is set only in onClick: 1 for like_layout, 2 for
	 * shop_layout, 3 for share_product_layout and 4 for comment_layout. screenWidth is copied from
	 * the activity in bind and sizes the quarter-width tab indicator.
	 */
	private int screenWidth, currentTab = 1;
	private TextView nickName, followText, concernCount, fansCount;
	private RoundImageView avatar;
	private ImageView headerImage, followIcon;
	private AnimationSet followAnimation;
	/**
	 * Shown as the refresh time until stopListLoading replaces it with the current time.
	 */
	private String refreshTime = "刚刚";
	private ShopInfo shopInfo;
	private ActionItem request;
	/**
	 * userInfo is the response given to bind, and its pageInfo backs the second tab's paging. The
	 * other three hold the last responses for tabs 1, 3 and 4 and are read for paging when their
	 * tab is picked.
	 */
	private DynamicListResponse userInfo,shareData,likeData,commentData;
	private ProductListAdapter likeAdapter,productAdapter;
	private DynamicListAdapter shareAdapter,commentAdapter;
	/**
	 * Pages start at 1. A tab counts as having no more data when its page equals its page count,
	 * and onLoadMore only advances while page < count.
	 */
	private int shopPage = 1, shopPageCount = 1, likePage = 1, likePageCount = 1, sharePage = 1, sharePageCount = 1,commentPage = 1, commentPageCount = 1;
	/**
	 * While true, the load methods skip the blocking dialog. onRefresh and reloadCurrentTab set
	 * it, and endLoading sets it back.
	 */
	private boolean loading = false;
	private Handler handler = new Handler();
	private boolean refreshing = false;
	/** Set when an action left this screen; its result then refetches the follow state. */
	private boolean pendingReload = false;
	/**
	 * Horizontal offset where the tab indicator now rests, used as the start point of the next
	 * slide animation.
	 */
	private float translateX = 0;
	/**
	 * The row lists hold the pairs built by toRows for the two product tabs; the share and comment
	 * lists are used without a row list here.
	 */
	private ArrayList shopItems = new ArrayList(), likeItems = new ArrayList(), shareItems = new ArrayList(),commentItems = new ArrayList(),
			shopRows = new ArrayList(), likeRows = new ArrayList();

	/**
	 * Only inflates the layout; every field stays unset until bind runs.
	 */
	public WeShopPersonalCenterView(Context context) {
		super(context);
		inflate(context, R.layout.personal_center, this);
	}// constructor

	/**
	 * Must be called once before anything else, since every other method uses the views and data
	 * set here. userInfo, its items and its shopInfo must be non-null.
	 */
	public final void bind(BaseActivity activity, ActionItem request, DynamicListResponse userInfo) {
		this.userInfo = userInfo;
		shopItems = userInfo.items;
		this.activity = activity;
		shopInfo = this.userInfo.shopInfo;
		this.request = request;
		screenWidth = activity.screenWidth;
		scrollView = (MyScrollViewTo) this.findViewById(R.id.scrollview);
		loadingDialog = LoadingDialog.create(this.activity);
		listView = (XListView) findViewById(R.id.product_listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setRefreshTime(refreshTime);
		progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
		headerImage = (ImageView) findViewById(R.id.imageview);
		nickName = (TextView) findViewById(R.id.nickName);
		avatar = (RoundImageView) findViewById(R.id.avatar);
		concernCount = (TextView) findViewById(R.id.concern_count);
		fansCount = (TextView) findViewById(R.id.fans_count);
		leaveMsgLayout = (LinearLayout) findViewById(R.id.leave_msg_layout);
		followLayout = (LinearLayout) findViewById(R.id.follow_layout);
		followText = (TextView) findViewById(R.id.follow_tv);
		followIcon = (ImageView) findViewById(R.id.follow_iv);
		hintView = findViewById(R.id.hint_view);
		shopLayout = (RelativeLayout) findViewById(R.id.shop_layout);
		likeLayout = (RelativeLayout) findViewById(R.id.like_layout);
		shareLayout = (RelativeLayout) findViewById(R.id.share_product_layout);
		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.isEmpty);
		leaveMsgLayout = (LinearLayout) findViewById(R.id.leave_msg_layout);
		shopLayout.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		followLayout.setOnClickListener(this);
		leaveMsgLayout.setOnClickListener(this);
		// The follow button appears only when the app-wide followEnabled flag is on.
		if (MyApplication.followEnabled) {
			followLayout.setVisibility(VISIBLE);
		} else {
			followLayout.setVisibility(GONE);
		}
		// Rotates the follow icon from 0 to 45 degrees around its centre over 500 ms. Fill-after
		// keeps it at 45 degrees, so the icon stays turned for a followed shop. The same instance
		// is handed out by getFollowAnimation.
		followAnimation = new AnimationSet(true);
		RotateAnimation rotate = new RotateAnimation(0f, 45f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		rotate.setDuration(500);
		followAnimation.addAnimation(rotate);
		followAnimation.setFillAfter(true);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hintView.getLayoutParams();
		// Quarter of the screen, one slot per tab; at 1080 px the indicator is 270 px wide,
		// matching the offsets onClick slides it to.
		layoutParams.width = screenWidth / 4;
		hintView.setLayoutParams(layoutParams);
		// A followed shop shows the remove-follow label and the turned icon; otherwise the follow
		// label gets "TA" appended.
		if (shopInfo.followed) {
			followText.setText(activity.getResources().getString(R.string.shopremovefollow));
			followIcon.startAnimation(followAnimation);
		} else {
			followText.setText(this.activity.getResources().getString(R.string.following) + "TA");
		}
		// A null or empty nickname leaves the layout's default text, as an empty avatar URL leaves
		// the default image.
		if (shopInfo.nickName != null && !shopInfo.nickName.equals("")) {
			nickName.setText(shopInfo.nickName);
		}
		concernCount.setText(activity.getResources().getString(R.string.following) + " " + shopInfo.followingCount);
		fansCount.setText(activity.getResources().getString(R.string.followers) + " "+ shopInfo.followerCount);
		if (shopInfo.avatarUrl != null && !shopInfo.avatarUrl.equals("")) {
			// The avatar is requested and drawn at 70 dp converted to pixels, for both width and
			// height.
			activity.resourceLoader.loadImage(this.activity,ApiClient.getImageUrl(this.activity, shopInfo.avatarUrl,DisplayUtil.dip2px(activity, 70f)), avatar,DisplayUtil.dip2px(activity, 70f),DisplayUtil.dip2px(activity, 70f), null, 0);
		}
		// When userInfo came with items, they are paired into rows and shown at once through
		// productAdapter, and paging is taken from its pageInfo. For example, pageIndex 1 of
		// pageCount 1 sets noMoreData, so pulling up loads nothing more. With no items, no adapter
		// is set here.
		if (shopItems.size() > 0) {
			shopRows = this.toRows(shopItems);
			productAdapter = new ProductListAdapter(this, this.activity,shopRows);
			listView.setAdapter(productAdapter);
			shopPage = this.userInfo.pageInfo.pageIndex;
			shopPageCount = this.userInfo.pageInfo.pageCount;
			if (shopPage == shopPageCount) {
				listView.noMoreData = true;
			} else {
				listView.noMoreData = false;
			}
		}
		// Scrolls 20 px down. The touch listener is given this view to drive the header pull, and
		// a result listener is registered on the activity.
		scrollView.smoothScrollTo(0, 20);
		scrollView.setOnTouchListener(new HeaderTouchListener(this));
		this.activity.setActivityResultListener(new LoginResultListener(this));
		this.activity.showHeaderAndList(userInfo.headerData, null);
		// Starts the first tab's load with the dialog, since loading is still false here.
		loadShopList();
	}
	
	
	@Override
	public final void onRefresh() {
		loading = true;
		switch (currentTab) {
			case 1 :
				likePage = 1;
				loadShopList();
				break;
			case 2 :
				shopPage = 1;
				loadLikeList();
				break;
			case 3 :
				sharePage = 1;
				loadShareList();
				break;
			case 4 :
				commentPage = 1;
				loadCommentList();
			default :
				break;
		}
		handler.postDelayed(new PersonalCenterRefreshTask(this), 2000);
	}
	
	@Override
	public final void onLoadMore() {
		switch (currentTab) {
			case 1 :
				if (likePage < likePageCount) {
					likePage++;
					loadShopList();
				}
				break;
			case 2 :
				if (shopPage < shopPageCount) {
					shopPage++;
					loadLikeList();
				}
				break;
			case 3 :
				if (sharePage < sharePageCount) {
					sharePage++;
					loadShareList();
				}
				break;
			case 4 :
				if (commentPage < commentPageCount) {
					commentPage++;
					loadCommentList();
				}
			default :
				break;
		}
		handler.postDelayed(new PersonalCenterLoadTask(this), 2000);
	}

	/**
	 * The same reset and reload as onRefresh, reached through startRefresh, but the task posted
	 * after 2000 ms is a HideViewTask.
	 */
	private void reloadCurrentTab() {
		loading = true;
		switch (currentTab) {
			case 1 :
				likePage = 1;
				loadShopList();
				break;
			case 2 :
				shopPage = 1;
				loadLikeList();
				break;
			case 3 :
				sharePage = 1;
				loadShareList();
				break;
			case 4 :
				commentPage = 1;
				loadCommentList();
				break;
			default :
				break;
		}
		handler.postDelayed(new HideViewTask(this), 2000);
	}

	/**
	 * Ends both the refresh and the load-more indicators, then stamps the current time as the
	 * refresh time. The time is formatted in the device's default locale and time zone. Reached
	 * through updateRefreshTime.
	 */
	private void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		dateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
		now = new Date(System.currentTimeMillis());
		refreshTime = dateFormat.format(now);
		listView.setRefreshTime(refreshTime);
	}

	/**
	 * Adds to the header image's existing top margin, so repeated calls add up and a negative
	 * offset moves it up. Reached through moveHeader.
	 */
	private void offsetHeaderImage(int offset) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerImage.getLayoutParams();
		layoutParams.topMargin += offset;
		headerImage.setLayoutParams(layoutParams);
	}
	
	
	/**
	 * Like the three load methods below, this shows the dialog unless a pull action set loading,
	 * then starts its task on a new thread and returns at once. It is used for the third tab.
	 */
	private void loadShareList() {
		if (!loading) {
			loadingDialog.show();
		}
		new Thread(new FansListTask(this)).start();
	}
	
	/**
	 * Used for the fourth tab.
	 */
	private void loadCommentList() {
		if (!loading) {
			loadingDialog.show();
		}
		new Thread(new FollowListTask(this)).start();
	}

	/**
	 * Used for the first tab, at the end of bind and when like_layout is picked with nothing
	 * loaded.
	 */
	private void loadShopList() {
		if (!loading) {
			loadingDialog.show();
		}
		new Thread(new PersonalCenterLoadTask2(this)).start();
	}

	/**
	 * Used for the second tab from onRefresh, onLoadMore and reloadCurrentTab; the shop_layout
	 * click itself never loads.
	 */
	private void loadLikeList() {
		if (!loading) {
			loadingDialog.show();
		}
		new Thread(new DynamicListLoader(this)).start();
	}

	/**
	 * Pairs items into two-column rows, and every element must be a CategoryItem. An odd count
	 * leaves a null secondary in the last row. For example, 5 items give i from 0 to 2 with pairs
	 * (0,1), (2,3) and (4,null), since i == 5/2 == 2 skips the second item. A null or empty list
	 * returns an empty list, never null.
	 */
	private ArrayList toRows(ArrayList sections) {
		ArrayList row = new ArrayList();
		if (sections != null && sections.size() > 0) {
			if (sections.size() % 2 == 0) {
				for (int i = 0; i < sections.size() / 2; i++) {
					CategoryItem item1 = (CategoryItem) sections.get(i * 2);
					CategoryItem item2 = (CategoryItem) sections.get(i * 2 + 1);
					SectionPairHolder category = new SectionPairHolder(this);
					category.primarySection = item1;
					category.secondarySection = item2;
					row.add(category);
				}
			} else {
				for (int i = 0; i < sections.size() / 2 + 1; i++) {
					CategoryItem item1 = (CategoryItem) sections.get(i * 2);
					CategoryItem item2 = null;
					if (i != sections.size() / 2) {
						item2 = (CategoryItem) sections.get(i * 2 + 1);
					}
					SectionPairHolder sectionPairHolder = new SectionPairHolder(this);
					sectionPairHolder.primarySection = item1;
					sectionPairHolder.secondarySection = item2;
					row.add(sectionPairHolder);
				}
			}
		}
		return row;
	}

	@Override
	public void onClick(View v) {
		AnimationSet animationSet = new AnimationSet(true);
		float mTag = screenWidth / 4.0f;
		switch (v.getId()) {
			case R.id.leave_msg_layout :
				// Opens the message history with the shop owner. It runs with action type 240 and
				// toUID set to the owner's user id, and leaves the tab state untouched.
				ActionItem request = new ActionItem();
				request.actionType = 240;
				request.actionParam = "&toUID=" + shopInfo.userId;
				new MessageHistoryLoadTask(this.activity, request, 0, null, null, null).execute();
				break;
			case R.id.shop_layout :
				currentTab = 2;
				// mTag is a float quarter of the screen; at 1080 px it is 270.0, so the four tabs
				// sit at 0, 270, 540 and 810.
				TranslateAnimation translateAnimation2 = new TranslateAnimation(translateX, mTag, 0, 0);
				animationSet.addAnimation(translateAnimation2);
				animationSet.setFillBefore(false);
				animationSet.setFillAfter(true);
				animationSet.setDuration(100);
				hintView.startAnimation(animationSet);
				translateX = mTag;
				// Paging is read from userInfo, which setDynamicResponse can replace, so it
				// follows the latest second-tab response.
				if (userInfo != null && this.userInfo.pageInfo != null) {
					shopPage = this.userInfo.pageInfo.pageIndex;
					shopPageCount = this.userInfo.pageInfo.pageCount;
				}
				// Uses the adapter made in bind or set through setDynamicAdapter. An empty list
				// starts no fetch here and only shows the empty layout.
				if (shopItems.size() > 0) {
					listView.setAdapter(productAdapter);
					if (shopPage == shopPageCount) {
						listView.noMoreData = true;
					} else {
						listView.noMoreData = false;
					}
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				break;
			case R.id.like_layout :
				currentTab = 1;
				TranslateAnimation translateAnimation1 = new TranslateAnimation(translateX, 0, 0, 0);
				animationSet.addAnimation(translateAnimation1);
				animationSet.setFillBefore(false);
				animationSet.setFillAfter(true);
				animationSet.setDuration(100);
				hintView.startAnimation(animationSet);
				translateX = 0;
				if (likeItems.size() != 0) {
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				if (likeData != null&& likeData.pageInfo != null) {
					likePage = likeData.pageInfo.pageIndex;
					likePageCount = likeData.pageInfo.pageCount;
				}
				// With neither an adapter nor items, the tab loads instead of showing a list. The
				// empty layout is hidden as well, so neither the list nor the empty view shows
				// until results arrive.
				if (likeAdapter == null && likeItems.size() == 0) {
					loadShopList();
					emptyLayout.setVisibility(View.GONE);
				} else {
					listView.setAdapter(likeAdapter);
					if (likePage == likePageCount) {
						listView.noMoreData = true;
					} else {
						listView.noMoreData = false;
					}
				}
				break;
			case R.id.share_product_layout :
				currentTab = 3;
				TranslateAnimation translateAnimation3 = new TranslateAnimation(translateX, mTag * 2, 0, 0);
				animationSet.addAnimation(translateAnimation3);
				animationSet.setFillBefore(false);
				animationSet.setFillAfter(true);
				animationSet.setDuration(100);
				hintView.startAnimation(animationSet);
				translateX = mTag * 2;
				if (shareItems.size() != 0) {
					emptyLayout.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				// noMoreData here uses the sharePage and sharePageCount held before the click; the
				// values from shareData are copied just after.
				if (shareAdapter == null && shareItems.size() == 0) {
					loadShareList();
					emptyLayout.setVisibility(View.GONE);
				} else {
					listView.setAdapter(shareAdapter);
					if (sharePage == sharePageCount) {
						listView.noMoreData = true;
					} else {
						listView.noMoreData = false;
					}
				}
				if (shareData != null&& shareData.pageInfo != null) {
					sharePage = shareData.pageInfo.pageIndex;
					sharePageCount = shareData.pageInfo.pageCount;
				}
				break;
			case R.id.comment_layout :
				currentTab = 4;
				TranslateAnimation translateAnimation4 = new TranslateAnimation(translateX, mTag * 3, 0, 0);
				animationSet.addAnimation(translateAnimation4);
				animationSet.setFillBefore(false);
				animationSet.setFillAfter(true);
				animationSet.setDuration(100);
				hintView.startAnimation(animationSet);
				translateX = mTag * 3;
				if (commentItems.size() != 0) {
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
				// Same as the share tab: load when there is nothing yet, otherwise reuse the
				// adapter, then copy paging from commentData.
				if (commentAdapter == null && commentItems.size() == 0) {
					loadCommentList();
					emptyLayout.setVisibility(View.GONE);
				} else {
					listView.setAdapter(commentAdapter);
					if (commentPage == commentPageCount) {
						listView.noMoreData = true;
					} else {
						listView.noMoreData = false;
					}
				}
				if (commentData != null&& commentData.pageInfo != null) {
					commentPage = commentData.pageInfo.pageIndex;
					commentPageCount = commentData.pageInfo.pageCount;
				}
				break;
			case R.id.follow_layout :
				// The icon animates at once over 200 ms, before the background request finishes.
				// shopInfo.followed is not changed here, and setShopInfo lets other code replace
				// shopInfo.
				if (shopInfo.followed) {
					RotateAnimation rotate = new RotateAnimation(-45f, 0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
					rotate.setDuration(200);
					rotate.setFillAfter(true);
					followIcon.startAnimation(rotate);
					new Thread(new UnfollowRequestTask(this)).start();
				} else {
					RotateAnimation rotate = new RotateAnimation(0f, 45f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
					rotate.setDuration(200);
					rotate.setFillAfter(true);
					followIcon.startAnimation(rotate);
					new Thread(new FollowTask2(this)).start();
				}
				break;
		}
	}

	// Accessors for the listeners and tasks of this screen. The "product" names are the first
	// tab's list (likeItems), the "dynamic" names the second tab's (shopItems), the "share" names
	// the third tab's and the "comment" names the fourth tab's.

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static ActionItem getRequest(WeShopPersonalCenterView view) {
		return view.request;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static int getScreenWidth(WeShopPersonalCenterView view) {
		return view.screenWidth;
	}

	public static ShopInfo getShopInfo(WeShopPersonalCenterView view) {
		return view.shopInfo;
	}

	public static void setShopInfo(WeShopPersonalCenterView view, ShopInfo shopInfo) {
		view.shopInfo = shopInfo;
	}

	public static TextView getFollowButton(WeShopPersonalCenterView view) {
		return view.followText;
	}

	public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
		return view.followIcon;
	}

	public static AnimationSet getFollowAnimation(WeShopPersonalCenterView view) {
		return view.followAnimation;
	}

	public static TextView getFollowerCountView(WeShopPersonalCenterView view) {
		return view.fansCount;
	}

	public static MyScrollViewTo getPullScrollView(WeShopPersonalCenterView view) {
		return view.scrollView;
	}

	/** The progress bar shown while the page is pulled far enough to reload. */
	public static ProgressBar getRefreshHint(WeShopPersonalCenterView view) {
		return view.progressBar;
	}

	public static ImageView getHeaderView(WeShopPersonalCenterView view) {
		return view.headerImage;
	}

	/**
	 * Offset in pixels; each call adds to the previous margin.
	 */
	public static void moveHeader(WeShopPersonalCenterView view, int offset) {
		view.offsetHeaderImage(offset);
	}

	/** Reloads the current tab after the page was pulled down and released. */
	public static void startRefresh(WeShopPersonalCenterView view) {
		view.reloadCurrentTab();
	}

	/**
	 * Also stops both list indicators, not only the timestamp.
	 */
	public static void updateRefreshTime(WeShopPersonalCenterView view) {
		view.stopListLoading();
	}

	public static LinearLayout getEmptyView(WeShopPersonalCenterView view) {
		return view.emptyLayout;
	}

	public static boolean isLoading(WeShopPersonalCenterView view) {
		return view.loading;
	}

	/**
	 * Stores whatever value is given; false lets the next plain load show the dialog again.
	 */
	public static void endLoading(WeShopPersonalCenterView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isPendingReload(WeShopPersonalCenterView view) {
		return view.pendingReload;
	}

	public static void setPendingReload(WeShopPersonalCenterView view, boolean pendingReload) {
		view.pendingReload = pendingReload;
	}

	/**
	 * Gives tasks the same pairing as toRows for rebuilding a product list.
	 */
	public static ArrayList buildRows(WeShopPersonalCenterView view, ArrayList items) {
		return view.toRows(items);
	}

	/**
	 * There is no setter. likePage changes only in onRefresh, onLoadMore, reloadCurrentTab and the
	 * like_layout click.
	 */
	public static int getProductPage(WeShopPersonalCenterView view) {
		return view.likePage;
	}

	public static ArrayList getProducts(WeShopPersonalCenterView view) {
		return view.likeItems;
	}

	public static ArrayList getProductRows(WeShopPersonalCenterView view) {
		return view.likeRows;
	}

	public static void setProductRows(WeShopPersonalCenterView view, ArrayList rows) {
		view.likeRows = rows;
	}

	public static ProductListAdapter getProductAdapter(WeShopPersonalCenterView view) {
		return view.likeAdapter;
	}

	public static void setProductAdapter(WeShopPersonalCenterView view, ProductListAdapter adapter) {
		view.likeAdapter = adapter;
	}

	/**
	 * Updates likeData and likePageCount but not likePage. noMoreData changes only while the first
	 * tab is showing, so a response that arrives after a tab switch leaves the shown tab's flag
	 * alone.
	 */
	public static void setProductResponse(WeShopPersonalCenterView view, DynamicListResponse response) {
		view.likeData = response;
		if (response != null && response.pageInfo != null) {
			view.likePageCount = response.pageInfo.pageCount;
			if (view.currentTab == 1) {
				view.listView.noMoreData = view.likePage == view.likePageCount;
			}
		}
	}

	public static int getDynamicPage(WeShopPersonalCenterView view) {
		return view.shopPage;
	}

	public static void setDynamicPage(WeShopPersonalCenterView view, int page) {
		view.shopPage = page;
	}

	public static int getDynamicPageCount(WeShopPersonalCenterView view) {
		return view.shopPageCount;
	}

	public static void setDynamicPageCount(WeShopPersonalCenterView view, int pageCount) {
		view.shopPageCount = pageCount;
	}

	/**
	 * Returns the field itself, so a task can add to it in place or swap it through setDynamics.
	 */
	public static ArrayList getDynamics(WeShopPersonalCenterView view) {
		return view.shopItems;
	}

	public static void setDynamics(WeShopPersonalCenterView view, ArrayList items) {
		view.shopItems = items;
	}

	public static ArrayList getDynamicRows(WeShopPersonalCenterView view) {
		return view.shopRows;
	}

	public static void setDynamicRows(WeShopPersonalCenterView view, ArrayList rows) {
		view.shopRows = rows;
	}

	public static ProductListAdapter getDynamicAdapter(WeShopPersonalCenterView view) {
		return view.productAdapter;
	}

	public static void setDynamicAdapter(WeShopPersonalCenterView view, ProductListAdapter adapter) {
		view.productAdapter = adapter;
	}

	public static void setDynamicResponse(WeShopPersonalCenterView view, DynamicListResponse response) {
		// Replaces userInfo, whose pageInfo is read on the next shop_layout click. shopInfo and
		// the header are not refreshed from it.
		view.userInfo = response;
	}

	public static int getSharePage(WeShopPersonalCenterView view) {
		return view.sharePage;
	}

	public static void setSharePage(WeShopPersonalCenterView view, int page) {
		view.sharePage = page;
	}

	public static int getSharePageCount(WeShopPersonalCenterView view) {
		return view.sharePageCount;
	}

	public static void setSharePageCount(WeShopPersonalCenterView view, int pageCount) {
		view.sharePageCount = pageCount;
	}

	public static ArrayList getShareItems(WeShopPersonalCenterView view) {
		return view.shareItems;
	}

	public static void setShareItems(WeShopPersonalCenterView view, ArrayList items) {
		view.shareItems = items;
	}

	public static DynamicListAdapter getShareAdapter(WeShopPersonalCenterView view) {
		return view.shareAdapter;
	}

	public static void setShareAdapter(WeShopPersonalCenterView view, DynamicListAdapter adapter) {
		view.shareAdapter = adapter;
	}

	/**
	 * Only stored here; its pageInfo is copied into sharePage and sharePageCount on the next share
	 * tab click.
	 */
	public static void setShareData(WeShopPersonalCenterView view, DynamicListResponse response) {
		view.shareData = response;
	}

	public static int getCommentPage(WeShopPersonalCenterView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopPersonalCenterView view, int page) {
		view.commentPage = page;
	}

	public static int getCommentPageCount(WeShopPersonalCenterView view) {
		return view.commentPageCount;
	}

	public static void setCommentPageCount(WeShopPersonalCenterView view, int pageCount) {
		view.commentPageCount = pageCount;
	}

	public static ArrayList getCommentItems(WeShopPersonalCenterView view) {
		return view.commentItems;
	}

	public static void setCommentItems(WeShopPersonalCenterView view, ArrayList items) {
		view.commentItems = items;
	}

	public static DynamicListAdapter getCommentAdapter(WeShopPersonalCenterView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopPersonalCenterView view, DynamicListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	/**
	 * Only stored here; its pageInfo is copied into the comment paging on the next comment tab
	 * click.
	 */
	public static void setCommentData(WeShopPersonalCenterView view, DynamicListResponse response) {
		view.commentData = response;
	}
}
