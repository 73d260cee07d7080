/*
 * Hosts one content screen beside a sliding side panel. onCreate builds the header, the menu bar
 * and an optional sub-tab strip from the ActionItem or InnerItem in the Intent. openItem then
 * picks a view by modulePageId, actionType and showType: it builds the view from Intent extras,
 * hands the container to a load task when isFromNet is true, or starts another activity. Content
 * views hook into the lifecycle through single-slot setters, and the matching callbacks invoke
 * those listeners when they are set. onScroll moves mainLayout and leftLayout together through
 * their margins; on finger release, a drag that reaches the full panel width finishes the
 * activity, and a shorter one is handed to ProgressTask with a negative step.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormLoadTask;
import unnamed.ModulePageLoadTask;
import unnamed.HtmlPageLoadTask;
import unnamed.UserInfoLoadTask;
import unnamed.ReceiverAddressLoadTask;
import unnamed.CommentListLoadTask;
import unnamed.FavoriteListLoadTask;
import unnamed.FriendDynamicLoadTask;
import unnamed.ApiClient;
import unnamed.FinishClickListener;
import unnamed.ToolbarClickListener;
import unnamed.TouchActionListener;
import unnamed.TabClickListener;
import unnamed.SubTabClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.ActivityResultListener;
import unnamed.ContentShowMenuHelper;
import unnamed.DestroyListener;
import unnamed.ActivityStateListener;
import unnamed.MapViewPauseHelper;
import unnamed.MyOrderViewHelper;
import unnamed.FinishListener;
import unnamed.EmptyCallback;
import unnamed.MapViewStateHelper;
import unnamed.ActionListener;
import unnamed.FormStateProvider;
import unnamed.ShakeViewHelper;
import unnamed.ProgressTask;
import unnamed.SubTabItemView;
import unnamed.HomePageLoadTask;
import unnamed.ShopHomeLoadTask;
import unnamed.ItemDetailLoadTask;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageLastLoadTask;
import unnamed.OrderCartLoadTask;
import unnamed.OrderDetailTask;
import unnamed.MyOrderTask;
import unnamed.LogisticTask;
import unnamed.OrderSubmitTask;
import unnamed.CartTask;
import unnamed.BaseActivityTouchListener;
import unnamed.DialogDismissListener;
import unnamed.HideRunnable;
import unnamed.HideClickListener;
import unnamed.ActionItem;
import unnamed.ActionData;
import unnamed.HtmlPageInfo;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.Category;
import unnamed.PreferenceHelper;
import unnamed.ShareTask;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ListLoadTask;
import unnamed.ListInfoLoadTask;
import unnamed.ModuleData;
import unnamed.ModulePage;
import unnamed.DynamicListResponse;
import unnamed.PictureInfo;
import unnamed.LastMessageInfo;
import unnamed.LogisticInfo;
import unnamed.MessageHistoryInfo;
import unnamed.OrderInfo;
import unnamed.CityListInfo;
import unnamed.CommentInfo;
import unnamed.AlbumInfo;
import unnamed.DynamicPage;
import unnamed.ApiResult;
import unnamed.ReceiverInfo;
import unnamed.AddressListResponse;
import unnamed.ShopHomeIndex;
import unnamed.UserInfo;
import unnamed.DetailConfig;
import unnamed.CartConfirmInfo;
import unnamed.OrderDetail;
import unnamed.OrderSubmitResult;

import yxad.com.client2779769.component.LayoutRelative;
import yxad.com.client2779769.view.ActionView;
import yxad.com.client2779769.view.BaseMenuBar;
import yxad.com.client2779769.view.CListFullView;
import yxad.com.client2779769.view.CListGalleryView;
import yxad.com.client2779769.view.CListGridImgTxtView;
import yxad.com.client2779769.view.CListGridView;
import yxad.com.client2779769.view.CListMapView;
import yxad.com.client2779769.view.CListView;
import yxad.com.client2779769.view.CShakeView;
import yxad.com.client2779769.view.CommodityDetailPageView;
import yxad.com.client2779769.view.ContentShowView;
import yxad.com.client2779769.view.InnerWebView;
import yxad.com.client2779769.view.ModulePageView;
import yxad.com.client2779769.view.PersonDetailPageView;
import yxad.com.client2779769.view.WeShopAlbumCoverView;
import yxad.com.client2779769.view.WeShopAlbumView;
import yxad.com.client2779769.view.WeShopCartView;
import yxad.com.client2779769.view.WeShopCommentListView;
import yxad.com.client2779769.view.WeShopDetailPageView;
import yxad.com.client2779769.view.WeShopEvaluationView;
import yxad.com.client2779769.view.WeShopFinishView;
import yxad.com.client2779769.view.WeShopFriendDynamicView;
import yxad.com.client2779769.view.WeShopLoginView;
import yxad.com.client2779769.view.WeShopLogisticView;
import yxad.com.client2779769.view.WeShopMessageHistroyListView;
import yxad.com.client2779769.view.WeShopMessageLastListView;
import yxad.com.client2779769.view.WeShopMyOrderView;
import yxad.com.client2779769.view.WeShopOrderCartView;
import yxad.com.client2779769.view.WeShopOrderDetailPage;
import yxad.com.client2779769.view.WeShopOrderSubmitView;
import yxad.com.client2779769.view.WeShopPersonalCenterView;
import yxad.com.client2779769.view.WeShopPictureWallView;
import yxad.com.client2779769.view.WeShopReceiverAddressAddView;
import yxad.com.client2779769.view.WeShopReceiverAddressDetailView;
import yxad.com.client2779769.view.WeShopReceiverAddressMgtView;
import yxad.com.client2779769.view.WeShopSelectCityView;
import yxad.com.client2779769.view.WeShopShopHomeView;
import yxad.com.client2779769.view.WeShopUserInfoView;
import yxad.com.client2779769.view.WeiboDetailPageView;

/**
 * Implements both touch interfaces so one object receives raw touches on leftLayout and
 * contentLayout and feeds them to its own GestureDetector, whose callbacks are the methods below.
 */
public class BaseActivity extends Activity implements OnGestureListener, OnTouchListener{
	/**
	 * Static, so all instances share it; onCreate replaces it with a helper over this instance's
	 * preferences file, and it holds the flag for the first-run tip layer.
	 */
	private static PreferenceHelper prefsHelper;
	/**
	 * Set in openItem from the ListInfo extra for list actionType 1 and 261; type 203 reads into a
	 * local of the same name instead.
	 */
	private ListInfo listInfo;
	/**
	 * Read from the ModulePage extra when a module page opens from Intent data.
	 */
	private ModulePage modulePage;
	
	/**
	 * Set only by actionType 2; actionType 14 reuses whatever value it holds at that moment, null
	 * if no type-2 page was opened first.
	 */
	private HtmlPageInfo htmlPageInfo;

	private ActionData apiFormShowList;//表单提交项

	/**
	 * Read from the WeShopItemInfo extra by actionType 202.
	 */
	private DetailConfig itemInfo;//商品详情
	
	/**
	 * Shown only when the InnerItem has sub-tabs; selectTab scrolls it to the chosen tab.
	 */
	private HorizontalScrollView subTabScroll;
	private InnerItem innerItem;
	/**
	 * When non-null its items, cast to ActionItem, are the tabs; otherwise subTabInfo.actions are.
	 * selectTab applies the same rule, so both fields must stay as onCreate set them.
	 */
	private Category subTabList;
	private ModuleData subTabInfo;
	private LinearLayout subTabContainer;
	/**
	 * One view per tab, in the same order as the tab source list; currentTab and selectTab index
	 * into it.
	 */
	private SubTabItemView[] subTabViews;
	/**
	 * Each of these single-slot listeners is registered by a content view through its setter and
	 * called from the matching Activity callback when non-null; setting one again replaces the
	 * earlier listener.
	 */
	private FormStateProvider saveStateListener;
	/** The state saved by saveStateListener before a rotation; a form fills its fields again from it. */
	public Bundle savedState;
	private MapViewStateHelper restoreStateListener;
	private MapViewPauseHelper pauseListener;
	private ActionListener resumeListener;
	private ShakeViewHelper stopListener;
	private DestroyListener destroyListener;
	private ContentShowMenuHelper menuListener;
	private EmptyCallback returnListener;
	private ActivityResultListener activityResultListener;
	private ActivityStateListener keyDownListener;
	private FinishListener finishListener;
	/**
	 * Holds the content view that openItem adds; openItem empties it before each open.
	 */
	public LayoutRelative contentLayout;
	public RelativeLayout headerLayout;
	public TextView titleView;
	public ImageView backButton;
	public ImageView menuButton;
	public BaseMenuBar menuBar;
	public RelativeLayout tipLayout;
	/**
	 * Created in onCreate and released in onDestroy.
	 */
	public ImageLoader resourceLoader;
	public Bitmap iconBitmap; 
	public Bitmap icon32Bitmap ;
	public DisplayMetrics displayMetrics;
	/**
	 * Screen size in pixels, read once from the display metrics in onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * The action this activity was started for, from the ActionItem extra; opened directly when
	 * there are no sub-tabs.
	 */
	public ActionItem actionItem;
	public MyOrderViewHelper backPressListener;
	/**
	 * 容器布局
	 */
	private RelativeLayout mainLayout;
	/**
	 * The side panel; onCreate parks it off-screen with a negative left margin equal to its width,
	 * and slideMenu moves it in step with mainLayout.
	 */
	private RelativeLayout leftLayout;

	/** 手势操作 */
	private GestureDetector gestureDetector;
	/**
	 * 是否已滚动
	 */
	private boolean scrolled = false;
	/**
	 * When true, onScroll moves nothing and a finger release does not settle the slide; it is set
	 * from other classes through setScrollDisabledOf.
	 */
	private boolean scrollDisabled = false;
	/**在onDown时根据mainLayout的leftMargin判断：大于0为1，小于0为-1，否则为0*/
	private int scrollDirection = 0;
	/**
	 * 滚动偏移
	 */
	private int scrollOffset = 0;

	/**
	 * 按下状态下，受到影响的view
	 */
	private View touchedView = null;
	/**
	 * Created with the activity on the UI thread, so the delayed tip-hide task posted to it runs
	 * there.
	 */
	private Handler handler = new Handler();

	/**
	 * The private preferences file named after the package; prefsHelper wraps it.
	 */
	private SharedPreferences preferences;
	/**
	 * From the isExtends extra; when true, onCreate opens neither sub-tabs nor the ActionItem.
	 */
	private boolean isExtended = false;
	/**
	 * Index of the highlighted tab; selectTab reads it as the tab to unhighlight before replacing
	 * it.
	 */
	private int currentTab = 0;
	
	/**
	 * Lets other classes step the private slideMenu; a positive value moves both layouts right and
	 * reveals the panel, a negative value moves them back left.
	 */
	public static void slideMenuOf(BaseActivity acti, int vlue)
	{
		acti.slideMenu(vlue);
	}
	
	/**
	 * Sets scrollDisabled on the given activity and returns the same value, so the call can be
	 * used as an expression.
	 */
	public static boolean setScrollDisabledOf(BaseActivity acti, boolean val){
		acti.scrollDisabled = val;
		return val;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before any view is built, so forms created during onCreate can read the values
		// they saved before a rotation.
		savedState = savedInstanceState;
		// Registers this activity with the application-wide instance.
		MyApplication.instance.addActivity(this);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.con_baseview);
		// All view setup sits inside this try: if memory runs out while decoding icons or building
		// views, the activity requests a collection and finishes instead of throwing.
		try{
			displayMetrics = getResources().getDisplayMetrics();			
			screenWidth = displayMetrics.widthPixels;
			screenHeight = displayMetrics.heightPixels;
			resourceLoader = new ImageLoader(this);
			// Either extra may be absent; the branch at the end of onCreate tests each one for
			// null before using it.
			actionItem = (ActionItem)this.getIntent().getSerializableExtra("ActionItem");
			innerItem = (InnerItem)this.getIntent().getSerializableExtra("InnerItem");
			isExtended = this.getIntent().getBooleanExtra("isExtends", false);
			// Both icons are decoded from drawables once here and kept as bitmaps for the life of
			// the activity.
			iconBitmap = DisplayUtil.processIcon(DisplayUtil.drawableToBitmap(this.getResources().getDrawable(R.drawable.icon)));
			icon32Bitmap = 
					DisplayUtil.processIcon(DisplayUtil.drawableToBitmap(this.getResources().getDrawable(R.drawable.icon32x32)));

			mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
			contentLayout = (LayoutRelative) findViewById(R.id.mainview);
			contentLayout.setBasetouch(true);
			preferences = this.getBaseContext().getSharedPreferences(
					"yxad.com.client2779769_preferences",
					Context.MODE_PRIVATE);
			// Rebuilt on every onCreate, which replaces the static helper for every instance.
			prefsHelper = new PreferenceHelper(preferences);
			leftLayout = (RelativeLayout) findViewById(R.id.leftLayout);
			headerLayout = (RelativeLayout) findViewById(R.id.listHeader);
			menuBar = (BaseMenuBar) findViewById(R.id.menubar);
			titleView = (TextView) findViewById(R.id.title);
			backButton = (ImageView) findViewById(R.id.btn_left);
			menuButton = (ImageView) findViewById(R.id.btn_menu);
			backButton.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
			leftLayout.setVisibility(View.VISIBLE);
			headerLayout.setVisibility(View.VISIBLE);
			leftLayout.setOnTouchListener(this);
			contentLayout.setOnTouchListener(this);
			// contentLayout also passes its dispatched touch events to a BaseActivityTouchListener
			// bound to this activity.
			contentLayout.setOndispatchTouchEvent(new BaseActivityTouchListener(this));
			gestureDetector = new GestureDetector((OnGestureListener)this);
			// With long-press detection off, a finger held still before dragging still produces
			// onScroll calls.
			gestureDetector.setIsLongpressEnabled(false);
			DisplayMetrics dm = this.getResources().getDisplayMetrics();
			// mainLayout is fixed at the screen width, so changing its margins slides it instead
			// of resizing it.
			LayoutParams params = (LayoutParams) mainLayout.getLayoutParams();
			params.width = dm.widthPixels;
			mainLayout.setLayoutParams(params);
			params = (LayoutParams) leftLayout.getLayoutParams();
			// Hides the panel just left of the screen: with width 240 the margin becomes -240, and
			// it reaches 0 (fully shown) when mainLayout's left margin reaches 240, since
			// slideMenu moves both margins by the same amount.
			params.leftMargin = -params.width;
			leftLayout.setLayoutParams(params);
			// 首次启动时显示提示层
			boolean showtip = prefsHelper.getBoolean("showtip");

			// When the stored showtip flag reads false, the tip layer is shown and the flag is
			// written true at once, so later activities skip it.
			if (!showtip) {
				tipLayout = (RelativeLayout) findViewById(R.id.tiplayout);
				tipLayout.setVisibility(View.VISIBLE);
				prefsHelper.putBoolean("showtip", true);
				// The tip hides itself after 2000 ms through HideRunnable, or earlier when tapped.
				handler.postDelayed(new HideRunnable(this), 2000);
				tipLayout.setOnClickListener(new HideClickListener(this));
			}
			backButton.setImageDrawable(this.getResources().getDrawable(R.drawable.button_icon_back));
			backButton.setOnClickListener(new FinishClickListener (this));
			
			menuButton.setOnClickListener(new ToolbarClickListener(this));
			headerLayout.setOnTouchListener(new TouchActionListener(this));
			// Sub-tabs are built only when the activity is not an extension and the InnerItem says
			// it has them; otherwise the passed ActionItem is opened directly, and with neither
			// the content area stays empty.
			if (!isExtended)
				if (innerItem != null && innerItem.hasSubTabs) {
					subTabScroll = (HorizontalScrollView) findViewById(R.id.subtabscrollview);
					subTabContainer = (LinearLayout) findViewById(R.id.subtabview);
					subTabScroll.setSmoothScrollingEnabled(true);
					subTabScroll.setVisibility(View.VISIBLE);
					subTabList = innerItem.category;
					subTabInfo = innerItem.moduleData;
					currentTab = 0;
					// The category list takes precedence over the module data's actions; both
					// branches build the same tab views but attach different click listeners.
					if (subTabList != null) {
						subTabViews = new SubTabItemView[subTabList.items.size()];
						for (int i = 0; i < subTabList.items.size(); i++) {
							subTabViews[i] = new SubTabItemView(this, this);
							LayoutParams tabparams = new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							subTabViews[i].setLayoutParams(tabparams);
							// An empty title is replaced inside the item itself with the channel
							// string, so later reads of that item see the new title.
							if(((ActionItem) subTabList.items.get(i)).title.equals("") ){
								((ActionItem) subTabList.items.get(i)).title = this.getResources().getString(R.string.channel);
							}
							subTabViews[i].titleText.setText(((ActionItem) subTabList.items.get(i)).title);
							// If several items are marked selected, the last one becomes
							// currentTab; with none, tab 0 is used.
							if (((ActionItem) subTabList.items.get(i)).selected) {
								currentTab = i;
								subTabViews[i].titleText.setTextColor(this
										.getResources().getColor(
												R.color.submenuCurrentColor));
								subTabViews[i].indicator.setBackgroundColor(this
										.getResources().getColor(
												R.color.submenuCurrentColor));
							} else {
								subTabViews[i].indicator.setBackgroundColor(this
										.getResources().getColor(
												R.color.navitemunpressColor));
								subTabViews[i].titleText.setTextColor(this
										.getResources().getColor(
												R.color.submenuOtherColor));
							}
							// The listener keeps the index i and passes it back when the tab is
							// clicked.
							subTabViews[i].setOnClickListener(new TabClickListener(this, i));
							subTabContainer.addView(subTabViews[i]);
						}
					} else {
						subTabViews = new SubTabItemView[subTabInfo.actions.size()];
						for (int i = 0; i < subTabInfo.actions.size(); i++) {
							subTabViews[i] = new SubTabItemView(this, this);
							LayoutParams tabparams = new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							subTabViews[i].setLayoutParams(tabparams);
							if(subTabInfo.actions.get(i).title.equals("") ){
								subTabInfo.actions.get(i).title = this.getResources().getString(R.string.channel);
							}
							subTabViews[i].titleText.setText(subTabInfo.actions.get(i).title);
							if (subTabInfo.actions.get(i).selected) {
								currentTab = i;
								subTabViews[i].titleText.setTextColor(this
										.getResources().getColor(
												R.color.submenuCurrentColor));
								subTabViews[i].indicator.setBackgroundColor(this
										.getResources().getColor(
												R.color.submenuCurrentColor));
							} else {
								subTabViews[i].indicator.setBackgroundColor(this
										.getResources().getColor(
												R.color.navitemunpressColor));
								subTabViews[i].titleText.setTextColor(this
										.getResources().getColor(
												R.color.submenuOtherColor));
							}
							// Tabs built from the module data get SubTabClickListener instead of
							// TabClickListener.
							subTabViews[i].setOnClickListener(new SubTabClickListener(this, i));
							subTabContainer.addView(subTabViews[i]);
						}
					}

					// Opens the chosen tab from Intent data; with isFromNet false, the first tab
					// starts no network load.
					selectTab(currentTab, false);
				} else if (actionItem != null) {
					// Without sub-tabs, the single ActionItem fills the content area, also from
					// Intent data.
					openItem(actionItem, false);
				}
		}catch(OutOfMemoryError e) { 
			System.gc();
			this.finish();
		}
	}

	/**
	 * 打开内部选项卡
	 * 
	 * @param tabIndex
	 */
	public final void selectTab(int tabIndex, boolean isFromNet) {
		// Closes the menu bar before the content is switched.
		menuBar.hide();
		int oldIndex = currentTab;
		// Sums the widths of every tab left of the target, so the strip scrolls that tab to its
		// left edge; with widths 80 and 100, tab 2 scrolls to 180. Before layout getWidth returns
		// 0, so the call from onCreate scrolls to 0.
		int scrollWidth = 0;
		for (int i = 0; i < tabIndex; i++)
		{
			scrollWidth += subTabViews[i].getWidth();
		}
		subTabScroll.smoothScrollTo(scrollWidth, 0);
		// The old tab is cleared before the new one is painted, so selecting the current tab again
		// leaves it highlighted.
		subTabViews[oldIndex].indicator.setBackgroundColor(this.getResources()
				.getColor(R.color.navitemunpressColor));
		subTabViews[oldIndex].titleText.setTextColor(this.getResources().getColor(
				R.color.submenuOtherColor));
		subTabViews[tabIndex].titleText.setTextColor(this.getResources().getColor(
				R.color.submenuCurrentColor));
		subTabViews[tabIndex].indicator.setBackgroundColor(this.getResources()
				.getColor(R.color.submenuCurrentColor));
		currentTab = tabIndex;
		// Uses the same source rule as onCreate, so the index refers to the same item that the tab
		// shows.
		if (subTabList != null) {
			openItem((ActionItem) subTabList.items.get(tabIndex), isFromNet);
		} else {
			openItem(subTabInfo.actions.get(tabIndex), isFromNet);
		}
	}

	/** 根据数据，打开对应的子界面 */
	private void openItem(ActionItem data, boolean isFromNet) {
		// Removes the previous content first, so each call leaves at most one view; types that
		// start another activity or show a dialog leave the area empty.
		contentLayout.removeAllViews();
		LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		// A positive modulePageId takes precedence over actionType and showType.
		if(data.modulePageId>0)
		{
			// With isFromNet false the view is built from Intent extras; with true the action, the
			// container and these params are handed to a load task and nothing is added here.
			if (!isFromNet) {
				modulePage = (ModulePage) this.getIntent().getSerializableExtra(
						"ModulePage");
				ModulePageView modulePageView = new ModulePageView(this);
				modulePageView.setLayoutParams(params);
				modulePageView.init(this, data, modulePage);
				contentLayout.addView(modulePageView);
				
			} else {
				new ModulePageLoadTask(this, data,
						null, -1, innerItem, contentLayout, params).execute();
			}
			
		} else
		{			
			// Dispatches on actionType; for the list and web types, showType then picks the view.
			// An actionType with no case adds no view.
			int type = data.actionType;			
			// isFromNet为false时使用Intent中传入的数据，否则从网络加载
			switch (type) {
			case 1:// 1 列表页
				if (!isFromNet) {
					listInfo = (ListInfo) this.getIntent().getSerializableExtra(
							"ListInfo");
					// showType 5, showType 6 and any value without its own case all give a plain
					// CListView.
					switch (data.showType) {
					case 1: {
						CListGridView clistGrid = new CListGridView(this);
						clistGrid.setLayoutParams(params);
						clistGrid.init(this, data, listInfo);
						contentLayout.addView(clistGrid);
						break;
					}
					case 2: {
						CListGalleryView clistGallery = new CListGalleryView(
								this);
						clistGallery.setLayoutParams(params);
						clistGallery.init(this, data, listInfo);
						contentLayout.addView(clistGallery);
						break;
					}
					case 3: {	
						CListGridImgTxtView listGridImgTxt = new CListGridImgTxtView(
								this);
						listGridImgTxt.setLayoutParams(params);
						listGridImgTxt.init(this, data, listInfo);
						contentLayout.addView(listGridImgTxt);
						break;
					}
					case 4: {		
						CListFullView listFull = new CListFullView(this);
						listFull.setLayoutParams(params);
						listFull.init(this, data, listInfo);
						contentLayout.addView(listFull);
						break;
					}
					case 5: {		
						CListView listNormal = new CListView(this);
						listNormal.setLayoutParams(params);
						listNormal.init(this, data, listInfo);
						contentLayout.addView(listNormal);
						break;
					}
					case 6: {		
						CListView listTitle = new CListView(this);
						listTitle.setLayoutParams(params);
						listTitle.init(this, data, listInfo);
						contentLayout.addView(listTitle);
						break;
					}
	
					case 10:// 地图
					{						
						
						// The map view is used only when the showMap string resource equals "1";
						// any other value falls back to a plain list.
						if (this.getString(R.string.showMap).equals("1")) {	
							
							CListMapView listMap = new CListMapView(this);
							listMap.setLayoutParams(params);
							listMap.init(this, listInfo);
							contentLayout.addView(listMap);
						}else{							
							CListView listTitle = new CListView(this);
							listTitle.setLayoutParams(params);
							listTitle.init(this, data, listInfo);
							contentLayout.addView(listTitle);
						}

						 break;
					}
					// These shake types build CShakeView without passing the ListInfo.
					case 11:// 摇摇 列表类型
					case 12:
					case 18:
					case 19:
					{
						CShakeView cShakeView = new CShakeView(this);
						cShakeView.setLayoutParams(params);
						cShakeView.init(this, data);
						contentLayout.addView(cShakeView);
						
						break;
					}
					default: {
						CListView listTitle = new CListView(this);
						listTitle.setLayoutParams(params);
						listTitle.init(this, data, listInfo);
						contentLayout.addView(listTitle);
						break;
					}
					}
				} else {
					new ListInfoLoadTask(this, data,
							null, -1, innerItem, contentLayout, params).execute();
				}
				break;
			case 2: { //2 网页
				// Read whether or not isFromNet is set, and kept in the field that type 14 also
				// reads.
				htmlPageInfo = (HtmlPageInfo) this.getIntent()
						.getSerializableExtra("HtmlPageInfo");
				
				
				if (!isFromNet) {
					
					
					
					// showType 301, 2 and 3 each pick their own detail view; 0 and every other
					// value use ContentShowView.
					switch (data.showType) {
                    case 301:// 个人简介
					{
						PersonDetailPageView personDetailView = new PersonDetailPageView(
								this);
						personDetailView.setLayoutParams(params);
						personDetailView.init(this, data, htmlPageInfo);
						contentLayout.addView(personDetailView);
						
						break;
					}					
					case 2:// 商品内容
					{
						CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(
								this);
						commodityDetailPageView.setLayoutParams(params);
						commodityDetailPageView.init(this, data, htmlPageInfo);
						contentLayout.addView(commodityDetailPageView);
						
						break;
					}
					case 3: {
						WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(
								this);
						weiboDetailPageView.setLayoutParams(params);
						weiboDetailPageView.init(this, data, htmlPageInfo);
						contentLayout.addView(weiboDetailPageView);
						break;
					}
					case 0:
					default: {
						// Lets the window resize for the soft keyboard, so input fields in the
						// content stay in view.
						getWindow()
								.setSoftInputMode(
										WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
						
                           ContentShowView contentShowView = new ContentShowView(this);
						
						contentShowView.setLayoutParams(params);
						contentShowView.init(this, data, htmlPageInfo);
						contentLayout.addView(contentShowView);

						
						break;
					}
					}
					
					
				} else {
					new HtmlPageLoadTask(this, data,
							null, -1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 3: {//  3 表单提交
				apiFormShowList = (ActionData) this.getIntent()
						.getSerializableExtra("ApiFormShowList");

				// The ShareType extra, 0 when absent, is passed on as the index to the form or to
				// the load task.
				int index =this.getIntent().getIntExtra("ShareType", 0);
				if (!isFromNet) {
					ActionView form = new ActionView(this);
					form.setLayoutParams(params);
					form.init(this, data, apiFormShowList, index);
					contentLayout.addView(form);
				} else {
				
					new FormLoadTask(this, data, null, index,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 10: {// 外部网页
				getWindow()
						.setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				// A {0} placeholder in sourceId is replaced with the username saved in the login
				// preferences, or with an empty string if none is saved; page?u={0} with username
				// u1 becomes page?u=u1. The result is written back into the ActionItem, so
				// reopening it finds no placeholder.
				if (data.sourceId.indexOf("{0}") >= 0) {
					SharedPreferences prefs = this.getSharedPreferences("login",
							Context.MODE_PRIVATE);
					String username = prefs.getString("username", "");
					data.sourceId = data.sourceId.replace("{0}", username);
				}

				InnerWebView inner = new InnerWebView(this);
				inner.setLayoutParams(params);
				inner.init(this, data);
				contentLayout.addView(inner);
				break;
			}
			case 11:// 图片浏览
				// Image browsing runs in its own activity, which receives only the source id.
				startActivity(new Intent(this, ImageViewerActivity.class).putExtra("SourceID", data.sourceId));
				break;
			case 14: {// 查找并启动对应包名的应用，未安装时显示内容页
				// Removing every &PackageID= substring leaves the package name; &PackageID=com.x.y
				// gives com.x.y.
				String packageName = data.actionParam.replace("&PackageID=", "");
				Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
				launcherIntent.addCategory("android.intent.category.LAUNCHER");
				// Scans every launcher activity, logging each package name, and stops at the first
				// one whose package matches.
				List<ResolveInfo> apps = getPackageManager().queryIntentActivities(launcherIntent, 0);
				String activityName = "";
				for (int i = 0; i < apps.size(); i++) {
					ApiClient.log("CheckNewService", apps.get(i).activityInfo.packageName);
					if (apps.get(i).activityInfo.packageName.equals(packageName)) {
						activityName = apps.get(i).activityInfo.name;
						break;
					}
				}
				// With no match, a content page built from the htmlPageInfo field is shown; with a
				// match, an explicit component intent starts that launcher activity.
				if (activityName.equals("")) {
					ContentShowView contentShowView = new ContentShowView(this);
					contentShowView.setLayoutParams(params);
					contentShowView.init(this, data, htmlPageInfo);
					contentLayout.addView(contentShowView);
				} else {
					Intent launchIntent = new Intent();
					launchIntent.setClassName(packageName, activityName);
					startActivity(launchIntent);
				}
				break;
			}
			case 15:// 支付
				// Payment runs in PaylistActivity, which receives the whole ActionItem.
				Intent paylistintent = new Intent(this, PaylistActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ActionItem", data);
				paylistintent.putExtras(bundle);
				startActivity(paylistintent);
				break;
			case 100: {// 拨打电话
				// ACTION_DIAL opens the dialer with the number filled in; it does not place the
				// call.
				Uri uri = Uri.parse("tel:" + data.sourceId);
				Intent it = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(it);
				break;
			}
			case 101:// 访问网站
			case 102:
			{
				// ACTION_VIEW lets the system choose an app for the sourceId URI.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(data.sourceId);
				intent.setData(content_url);
				startActivity(intent);
				break;
			}
			case 103://二维码扫描
			{
				// QR scanning runs in the zxing CaptureActivity, which receives the ActionItem.
				Intent toCapture = new Intent(this, CaptureActivity.class);
				Bundle extra = new Bundle();
				extra.putSerializable("ActionItem", data);
				toCapture.putExtras(extra);
				startActivity(toCapture);
				break;
			}
			case 104:// 微信分享
			case 105:
			{
				// The install prompt appears only when wxApi exists and reports the app missing; a
				// null wxApi goes straight to ShareTask.
				if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
				{
					
					new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(getString(R.string.msg_share_installwx))
					.setNegativeButton(R.string.close, new EmptyDialogClickListener(this) )
					.show();

				}
				else 
				{
					// The last argument is true only for actionType 105, so types 104 and 105
					// share one task and differ only by that flag.
					new ShareTask(data.imageUrl,data.sourceId,data.description,
							data.title,data.actionType==105).execute();
				}
				break;
			}
			
			case 202: {// 商品详情
				if (!isFromNet) {
					itemInfo = (DetailConfig) this
							.getIntent().getSerializableExtra("WeShopItemInfo");
					WeShopDetailPageView tmpDetailPageView = new WeShopDetailPageView(
							this);
					tmpDetailPageView.setLayoutParams(params);
					tmpDetailPageView.bind(this, data, itemInfo);
					contentLayout.addView(tmpDetailPageView);
				} else {
					new ItemDetailLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 203: {//收藏列表
				if (!isFromNet) {
					ListInfo listInfo = (ListInfo) this.getIntent()
							.getSerializableExtra("ListInfo");
					CListView listNormal = new CListView(this);
					listNormal.setLayoutParams(params);
					listNormal.init(this, data, listInfo);
					contentLayout.addView(listNormal);
				} else {
					new FavoriteListLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 210: {//管理收货地址
				if (!isFromNet) {
					AddressListResponse receiverInfo = (AddressListResponse) this
							.getIntent().getSerializableExtra("ReceiverInfo");
					WeShopReceiverAddressMgtView receiverAddressMgtView = new WeShopReceiverAddressMgtView(
							this);
					receiverAddressMgtView.setLayoutParams(params);
					receiverAddressMgtView.init(this, receiverInfo);
					contentLayout.addView(receiverAddressMgtView);
				} else {
					new ReceiverAddressLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			
			case 211://新增收货地址
			case 213: //修改收货地址
			{
				// Types 211 and 213 share one view and differ only through the IsModify and
				// IsFirst extras; with isFromNet true nothing is shown.
				if (!isFromNet) {
					boolean isModify = this.getIntent().getBooleanExtra(
							"IsModify", false);
					boolean isFirst = this.getIntent().getBooleanExtra(
							"IsFirst", false);
					ReceiverInfo receiverInfo = (ReceiverInfo) this.getIntent()
							.getSerializableExtra("ReceiverInfo");
					WeShopReceiverAddressAddView receiverAddressAddView = new WeShopReceiverAddressAddView(
							this);
					receiverAddressAddView.setLayoutParams(params);
					receiverAddressAddView.init(this, isModify,
							isFirst, receiverInfo);
					contentLayout.addView(receiverAddressAddView);
				}
				break;
			}
			
			case 220: // 评论列表
			case 222:
			{
				if (!isFromNet) {
					CommentInfo comment = (CommentInfo) this.getIntent()
							.getSerializableExtra("Comment");

					WeShopCommentListView commentListView = new WeShopCommentListView(
							this);
					commentListView.setLayoutParams(params);
					commentListView.init(this, data, comment);
					contentLayout.addView(commentListView);
				} else {
					new CommentListLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 230: {// 订单提交结果
				if (!isFromNet) {
					OrderSubmitResult orderinfo = (OrderSubmitResult) this
							.getIntent()
							.getSerializableExtra("WsOrderInfo");
					WeShopOrderSubmitView orderSubmitView = new WeShopOrderSubmitView(
							this);
					orderSubmitView.setLayoutParams(params);
					orderSubmitView
							.init(this, orderinfo);
					contentLayout.addView(orderSubmitView);
				} else {
					new OrderSubmitTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 232: {// 我的订单-列表
				if (!isFromNet) {
					OrderInfo orderInfo = (OrderInfo) this.getIntent()
							.getSerializableExtra("Order");
					String hint = (String) this.getIntent()
							.getSerializableExtra("hintStr");
					String actionParam = (String) this.getIntent()
							.getSerializableExtra("ActionParam");
					WeShopMyOrderView myOrderView = new WeShopMyOrderView(
							this);
					myOrderView.setLayoutParams(params);
					myOrderView.init(this, orderInfo, hint,
							actionParam);
					contentLayout.addView(myOrderView);
				} else {
					new MyOrderTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			
			case 233: // 物流信息
			{
				if (!isFromNet) {
					LogisticInfo logisticInfo = (LogisticInfo) this
							.getIntent()
							.getSerializableExtra("LogisticInfo");
					WeShopLogisticView orderLogisticView = new WeShopLogisticView(
							this);
					orderLogisticView.setLayoutParams(params);
					orderLogisticView.init(this, logisticInfo);
					contentLayout.addView(orderLogisticView);
				} else {
					new LogisticTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 234: {// 评价界面
				// The evaluation view takes actionParam from the action itself; with isFromNet
				// true nothing is shown.
				if (!isFromNet) {
					WeShopEvaluationView evaluationView = new WeShopEvaluationView(
							this);
					evaluationView.setLayoutParams(params);
					evaluationView.init(this, data,
							data.actionParam);
					contentLayout.addView(evaluationView);
				}
				break;
			}
			case 238: {// 订单详情
				if (!isFromNet) {
					OrderDetail orderDetailInfo = (OrderDetail) this
							.getIntent()
							.getSerializableExtra("OrderDetailInfo");
					WeShopOrderDetailPage orderDetailPage = new WeShopOrderDetailPage(
							this);
					orderDetailPage.setLayoutParams(params);
					orderDetailPage.init(this, orderDetailInfo);
					contentLayout.addView(orderDetailPage);
				} else {
					new OrderDetailTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			
			case 240:// 消息历史列表
			case 244:
			case 245:
			{
				if (!isFromNet) {
					MessageHistoryInfo messageInfo = (MessageHistoryInfo) this
							.getIntent()
							.getSerializableExtra("Message");
					WeShopMessageHistroyListView messageHistroyListView = new WeShopMessageHistroyListView(
							this);
					messageHistroyListView.setLayoutParams(params);
					messageHistroyListView
							.init(this, messageInfo,
									data);
					contentLayout.addView(messageHistroyListView);
				} else {
					new MessageHistoryLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 241: {// 消息列表
				if (!isFromNet) {
					LastMessageInfo lastMessageInfo = (LastMessageInfo) this.getIntent()
							.getSerializableExtra("LastMsgItemInfo");
					WeShopMessageLastListView messageLastListView = new WeShopMessageLastListView(
							this);
					messageLastListView.setLayoutParams(params);
					messageLastListView.init(this,
							lastMessageInfo);
					contentLayout.addView(messageLastListView);
				} else {
					new MessageLastLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 250: {// 购物车
				if (!isFromNet) {
					ApiResult aps = (ApiResult) this.getIntent()
							.getSerializableExtra("ShopCartListInfo");
					WeShopCartView cartview = new WeShopCartView(
							this);
					cartview.setLayoutParams(params);
					cartview.init(this, aps);
					contentLayout.addView(cartview);
				} else {
					new CartTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			
			case 260:  //个人信息
			{
				if (!isFromNet) {
					UserInfo userInfo = (UserInfo) this.getIntent()
							.getSerializableExtra("UserInfo");
					String plusParams = (String) this.getIntent()
							.getSerializableExtra("PlusParams");
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							this);
					userInfoView.setLayoutParams(params);
					userInfoView.init(this, userInfo,
							plusParams);
					contentLayout.addView(userInfoView);
				} else {
					new UserInfoLoadTask(this, data,
							null, -1, innerItem, contentLayout, params).execute();
				}
				
				break;
			}
			
			case 261:
			{
				if (!isFromNet) {
					listInfo = (ListInfo) this.getIntent()
							.getSerializableExtra("ListInfo");
					CListView listNormal = new CListView(this);
					listNormal.setLayoutParams(params);
					listNormal.init(this, data, listInfo);
					contentLayout.addView(listNormal);
				} else {
					new ListLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			
			case 200009: {
				if (!isFromNet) {
					DynamicListResponse rsp = (DynamicListResponse) this.getIntent()
							.getSerializableExtra("HomePage");
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(
							this);
					personalCenterView.setLayoutParams(params);
					personalCenterView.bind(this, data,
							rsp);
					contentLayout.addView(personalCenterView);
				} else {
					new HomePageLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 262:
			{
				if (!isFromNet) {
					DynamicPage dynamicList = (DynamicPage) this.getIntent()
							.getSerializableExtra("FriendDynamicList");
					WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(
							this);
					friendDynamicView.setLayoutParams(params);
					friendDynamicView.init(this, dynamicList);
					contentLayout.addView(friendDynamicView);
				} else {
					new FriendDynamicLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 200008:
			{
				if (!isFromNet) {
					CartConfirmInfo cartinfo = (CartConfirmInfo) this
							.getIntent().getSerializableExtra(
									"WsOrderCartConfirmInfo");
					WeShopOrderCartView cartConfirmView = new WeShopOrderCartView(
							this);
					cartConfirmView.setLayoutParams(params);
					cartConfirmView.init(this, cartinfo);
					contentLayout.addView(cartConfirmView);
				} else {
					new OrderCartLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
			case 200010: {//query shop
				if (!isFromNet) {
					ShopHomeIndex homeIndex = (ShopHomeIndex) this
							.getIntent().getSerializableExtra("ShopHomeIndex");
					WeShopShopHomeView shopHomeView = new WeShopShopHomeView(
							this);
					shopHomeView.setLayoutParams(params);
					shopHomeView.init(this, data, homeIndex);
					contentLayout.addView(shopHomeView);
					break;
				} else {
					new ShopHomeLoadTask(this, data,
							-1, innerItem, contentLayout, params).execute();
				}
				break;
			}
				
				
      
			/********************以下是具有特殊功能的**********************/
			case 200001://登陆画面
			{
				// Types 200001 to 200005 build their views regardless of isFromNet; 200006 and
				// 200007 build only when it is false.
				WeShopLoginView loginView = new WeShopLoginView(
						this);
				loginView.setLayoutParams(params);
				loginView.init(this);
				contentLayout.addView(loginView);
				break;
			}
			case 200002:// 调用相册工具
			{
				PictureInfo pictures = (PictureInfo) this.getIntent()
						.getSerializableExtra("Pictures");
				WeShopPictureWallView mewShopPictureWallView = new WeShopPictureWallView(
						this);
				mewShopPictureWallView.setLayoutParams(params);
				mewShopPictureWallView.showPictures(this, pictures);
				contentLayout.addView(mewShopPictureWallView);
				
				break;
			}
			case 200003:
			{
				// toUID defaults to -1 and buyok to false when the extras are missing.
				long toUID = this.getIntent().getLongExtra("toUID", -1L);
				boolean buyok = this.getIntent().getBooleanExtra("buyok",
						false);
				WeShopFinishView weshfinishView = new WeShopFinishView(
						this);
				weshfinishView.setLayoutParams(params);
				weshfinishView.init(this, toUID, buyok);
				contentLayout.addView(weshfinishView);
				
			}break;
			case 200004:// 收货地址详情
			{
				ReceiverInfo receiverInfo = (ReceiverInfo) this
						.getIntent().getSerializableExtra("ReceiverInfo");

				WeShopReceiverAddressDetailView receiverAddressDetailView = new WeShopReceiverAddressDetailView(
						this);

				receiverAddressDetailView.setLayoutParams(params);
				receiverAddressDetailView.init(this, receiverInfo);
				contentLayout.addView(receiverAddressDetailView);
				break;
			}
			case 200005: {//选择城市

				CityListInfo cityListInfo = (CityListInfo) this.getIntent()
						.getExtras().getSerializable("cityListInfo");
				int level = this.getIntent().getIntExtra("level", 0);
				ArrayList tempArrayList = this.getIntent().getParcelableArrayListExtra("preCity");
				// A missing preCity list becomes an empty one, so the city view receives a list
				// either way.
				if (tempArrayList == null) tempArrayList = new ArrayList();
				WeShopSelectCityView selectCityView = new WeShopSelectCityView(
						this);
				selectCityView.setLayoutParams(params);
				selectCityView.init(this, cityListInfo, level, tempArrayList);
				contentLayout.addView(selectCityView);
				
				break;
			}
			case 200006: {

				if (!isFromNet) {
					ArrayList selectedPhotos= this.getIntent().
							getParcelableArrayListExtra("SelectedPics");
					
					WeShopAlbumCoverView weshopAlbumCoverView = new WeShopAlbumCoverView(
							this);
					weshopAlbumCoverView.setLayoutParams(params);
					weshopAlbumCoverView
							.init(this, selectedPhotos);
					contentLayout.addView(weshopAlbumCoverView);
				}
				break;
			}
			case 200007: {
				if (!isFromNet) {
					AlbumInfo info = (AlbumInfo) this.getIntent()
							.getSerializableExtra("CoverInfo");
					ArrayList selectedPhotos= this.getIntent().
							getParcelableArrayListExtra("SelectedPics");
					
					WeShopAlbumView weshopAlbumView = new WeShopAlbumView(
							this);
					weshopAlbumView.setLayoutParams(params);
					weshopAlbumView.init(this, info,selectedPhotos);
					contentLayout.addView(weshopAlbumView);
				}
				break;
			}
			}
		}
	}

	/** 按钮等列表结构，title可以为空 */
	public final void showHeaderAndList(String title,
			ArrayList listItemInfos) {
		// A null title leaves the current title in place; titles are parsed as HTML, so markup in
		// them renders as styled text.
		if (title != null)
			titleView.setText(Html.fromHtml(title));

		// The menu bar is refilled from the given items on every call.
		menuBar.setlistAdapter(BaseActivity.this, listItemInfos, null);

	}

	/**
	 * Unlike showHeaderAndList, these two methods do not null-check the title.
	 */
	public final void showListInfo(ListInfo responseinfo) {
		titleView.setText(Html.fromHtml(responseinfo.title));
		menuBar.setlistAdapter(BaseActivity.this, responseinfo.menuList, null);
	}

	public final void showHtmlInfo(HtmlPageInfo htmlinfo) {
		titleView.setText(Html.fromHtml(htmlinfo.title));
		menuBar.setlistAdapter(BaseActivity.this, htmlinfo.menuList,
				null);

	}

	/**
	 * Registered by a form view; onSaveInstanceState lets it write into the Bundle that a later
	 * onCreate stores in savedState.
	 */
	public final void setSaveStateListener(FormStateProvider listener) {
		saveStateListener = listener;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The listener writes before super, so its entries go into the same Bundle the framework
		// saves.
		if (saveStateListener != null)
			saveStateListener.onSaveState(outState);
		super.onSaveInstanceState(outState);
	}

	public final void setRestoreStateListener(MapViewStateHelper listener) {
		restoreStateListener = listener;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The listener restores map state before the framework restores view state.
		if (restoreStateListener != null)
			restoreStateListener.restoreMapState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	public final void setPauseListener(MapViewPauseHelper listener) {
		pauseListener = listener;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The map is paused after the framework's own pause has run.
		if (pauseListener != null)
			pauseListener.pauseMap();
		// The AnalyticsType string resource picks the analytics backend: "1" ends an NdAnalytics
		// session, "2" calls ApiClient.onPause, and any other value records nothing; onResume
		// mirrors the same choice.
		if(this.getString(R.string.AnalyticsType).equals("1")){	
			NdAnalytics.onStopSession(this);
		}else if(this.getString(R.string.AnalyticsType).equals("2")){				
			ApiClient.onPause(this);
		}
	}

	public final void setResumeListener(ActionListener listener) {
		resumeListener = listener;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The resume listener runs after super.onResume, before the analytics session for the same
		// resource value starts.
		if (resumeListener != null)
			resumeListener.onResume();
		if(this.getString(R.string.AnalyticsType).equals("1")){	
			
			NdAnalytics.onStartSession(this);
		}else if(this.getString(R.string.AnalyticsType).equals("2")){		
			ApiClient.onResume(this);
		}

	}

	public final void setStopListener(ShakeViewHelper listener) {
		stopListener = listener;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Shaking stops whenever the activity stops being visible.
		if (stopListener != null)
			stopListener.stopShaking();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public final void setDestroyListener(DestroyListener listener) {
		destroyListener = listener;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The image loader is released before the destroy listener is notified.
		resourceLoader.release();
		if (destroyListener != null)
			destroyListener.onDestroy();
	}

	public final void setMenuListener(ContentShowMenuHelper listener) {
		menuListener = listener;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The listener may add items, but the return value is always the superclass's.
		if (menuListener != null)
			menuListener.onCreateOptionsMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Holds the callback that onActivityResult runs when request 60234 comes back with result 2.
	 */
	public final void setReturnListener(EmptyCallback listener)//本次跳转接受返回参数用
	{
		returnListener = listener;
	}
	public final void setBackPressListener(MyOrderViewHelper listener)
	{
		backPressListener = listener;
	}

	public final void setActivityResultListener(
			ActivityResultListener listener) {
		activityResultListener = listener;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 is interpreted here; for every request code, the registered
		// activityResultListener is still called afterwards.
		switch (requestCode) {
		case 60234: {
			switch (resultCode) {
			// Result 6 finishes this activity with result 2, so a parent BaseActivity that started
			// it under 60234 runs its returnListener.
			case 6: {
				setResult(2);
				this.finish();
				break;
			}
			case 7: {
				// CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front, closing
				// the activities above it, and delivers this intent to that instance.
				Intent toMain = new Intent(this, main.class);
				toMain.setFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				toMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(toMain);
				break;
			}
			case 8: {
				// Differs from result 7 by omitting SINGLE_TOP and adding RELOAD=true.
				Intent toMain = new Intent(this, main.class);
				toMain.setFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP);
				toMain.putExtra("RELOAD", true);
				startActivity(toMain);
				break;
			}
			// Shows the bind-error dialog and keeps this activity open.
			case 101: {// 绑定错误
				new AlertDialog.Builder(
							this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.binderror)
						.setNeutralButton(R.string.close,
								new DialogDismissListener(this))
						.show();
				
				break;
			}
			case 2: {
				if (returnListener != null) {
					returnListener.onReturn();
				}
				break;
			}
			// Results 1 and 100 both just finish this activity; any other result does nothing
			// here.
			case 1: {
				this.finish();
				break;
			}
			case 100: {
				this.finish();
				break;
			}
			default: {
			}
			}
			break;
		}
		default: {

		}
		}
		// Runs for every result, after the built-in handling above.
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		
	}

	/**
	 * Only hides the menu bar; the content is left untouched.
	 */
	public final void refreshMenuBar() {
		menuBar.hide();
	}

	public final void setKeyDownListener(ActivityStateListener listener) {
		keyDownListener = listener;
	}

	/** 重写手机返回按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当按下返回键且非重复按键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// Reads the current offset of the content from its rest position.
			LayoutParams params = (RelativeLayout.LayoutParams) this.mainLayout
					.getLayoutParams();

			// While mainLayout is displaced, a back press is consumed and reaches neither
			// keyDownListener nor the default handler; only a positive margin starts a
			// ProgressTask, given the panel width and step -30, the same negative step that the
			// release handler uses to slide back.
			if (params.leftMargin != 0) {
				if (params.leftMargin > 0) {

					new ProgressTask(BaseActivity.this)
							.execute(
									leftLayout.getLayoutParams().width,
									-30);

				}
				return true;
			}
		}
		// Every other key, and back while the content is at rest, goes first to keyDownListener
		// and then to the default handling.
		if (keyDownListener != null)
			keyDownListener.onKeyDown(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 移动界面
	 * 
	 * @param addition
	 */
	private void slideMenu(int addition) {

		// Shifts both layouts by the same amount; rightMargin moves opposite to leftMargin, so
		// mainLayout keeps the screen width. From margins 0 and 0, an addition of 30 gives left 30
		// and right -30, while the panel's margin goes from -240 to -210.
		LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		params.leftMargin += addition;
		params.rightMargin -= addition;
		mainLayout.setLayoutParams(params);
		params = (LayoutParams) leftLayout.getLayoutParams();
		params.leftMargin += addition;
		leftLayout.setLayoutParams(params);
	}

	public final void setFinishListener(FinishListener listener) {
		finishListener = listener;
	}

	/**
	 * 抬起手指时，根据滑动距离决定关闭界面或滑回原位
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Records the view that received the touch, for onSingleTapUp.
		touchedView = v;

		// Only a finger lift that ends a drag, with sliding enabled, settles the slide; taps and
		// other actions go straight to the gesture detector.
		if (MotionEvent.ACTION_UP == event.getAction() && scrolled && !scrollDisabled) {

			// 需要获取边距，不能直接用宽度
			LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
					.getLayoutParams();

			// Only a rightward displacement, with the panel showing, is settled; a negative margin
			// is left as it is.
			if (params.leftMargin > 0 && !scrollDisabled) {
				// Reaching the full panel width counts as a close: with width 240 and margin 240
				// the distance is 0, ProgressTask gets (0, 30), finishListener runs and the
				// activity finishes.
				if (Math.abs(params.leftMargin) >= leftLayout.getLayoutParams().width) {
					int distance = leftLayout.getLayoutParams().width
							- Math.abs(params.leftMargin);

					new ProgressTask(BaseActivity.this).execute(distance, 
							30);
					if(finishListener!=null)
					{
					finishListener.onFinish();
					}				
					this.finish();

				} else {

					// Short of the full width the content goes back: margin 150 with width 240
					// passes (150, -30) to ProgressTask.
					new ProgressTask(BaseActivity.this).execute(Math.abs
							(params.leftMargin), 
							-30);
				}
			}
		}
		// Every event, the lift included, also goes to the gesture detector, and its result
		// becomes this method's return value.
		return gestureDetector.onTouchEvent(event);
	}

	/** Notified of a tap event. */
	@Override
	public boolean onDown(MotionEvent e) {
		// 每次触摸屏幕，清空scrollOffset，置滚动状态为false
		scrolled = false;
		scrollOffset = 0;
		scrollDirection = 0;

		LayoutParams params = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		if (params.leftMargin > 0)
			scrollDirection = 1;
		else if (params.leftMargin < 0)
			scrollDirection = -1;

		// onTouch returns this value for ACTION_DOWN, and true keeps the rest of the gesture's
		// move and up events coming to onTouch.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings do not move the panel; only onScroll steps and the release in onTouch do.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// With sliding disabled no step moves the layouts, and scrolled stays false, so the
		// release handler does nothing.
		if (!scrollDisabled) {
			// Marks the gesture as a drag, so the finger release settles it.
			scrolled = true;


			LayoutParams mainParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
			// A single step wider than the panel is ignored entirely.
			LayoutParams leftParams = (RelativeLayout.LayoutParams) leftLayout.getLayoutParams();

			// 当滑动距离处于有效范围内
			if (Math.abs(distanceX) <= leftParams.width) {
				// scrollOffset is this step's delta, and slideMenu below applies that delta.
				// Example with panel width 240, starting at margin 0: a step of -10 gives offset
				// -10 and slides by 10 (margin 10). A second step of -10 gives offset -10 and
				// slides by 10 (margin 20).
				scrollOffset = (int) distanceX;

				// 滚动偏移
				if (scrollOffset > 0) {
					// A positive step (finger moving left) closes the panel and is capped at the
					// current left margin, so mainLayout stops at 0. Margin 20 with step 30 gives
					// offset 20 and a slide of -20 to margin 0; with a margin of 0 or less the cap
					// is 0.
					int maxOffset;
					if (mainParams.leftMargin > 0)
						maxOffset = mainParams.leftMargin;
					else maxOffset = 0;

					if (scrollOffset >= maxOffset)
						scrollOffset = maxOffset;
				} else if (scrollOffset < 0) {
					// A negative step (finger moving right) opens the panel and is capped so the
					// margin stops at the panel width.
					int maxOffset;
					if (mainParams.leftMargin >= 0) {
						// A gesture that began with mainLayout left of its rest position may not
						// open the panel; returning here also skips the slide.
						if (scrollDirection < 0)
							return false;
						// With width 240, margin 230 and step -30, the cap is 10, so the content
						// moves 10 to margin 240.
						maxOffset = leftParams.width - Math.abs(mainParams.leftMargin);
					}
					else {
						// With a negative margin the cap is 0, so a rightward step moves nothing.
						maxOffset = 0;
					}

					if (scrollOffset <= -maxOffset)
						scrollOffset = -maxOffset;
				}

				// The offset is negated because distanceX is positive when the finger moves left,
				// while slideMenu moves right for positive values.
				if (scrollOffset != 0)
					slideMenu(-scrollOffset);
			}
		}
		// onTouch passes this false on as its own result for move events.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Reads the touched view and the main layout but changes nothing; a tap reports itself as
		// handled.
		View tmpV = touchedView;

		RelativeLayout relatMain = mainLayout;

		return true;
	}
}
