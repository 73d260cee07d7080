package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.CategoryItem;
import unnamed.ClassifyPopupView;
import unnamed.DismissDialogListener7;
import unnamed.HomeRefreshTask;
import unnamed.HomeRefreshTask2;
import unnamed.LoadingDialog;
import unnamed.ProductPair;
import unnamed.RefreshLoadListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchEventHandler;
import unnamed.SearchRequestTask;
import unnamed.SearchTouchListener;
import unnamed.SearchTouchListener2;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeIndex;
import unnamed.ShopInfo;
import unnamed.ShopSearchLayoutTask;
import unnamed.ShowKeyboardTask;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.XListView;

/**
 * A shop's home page (action 200010): a header with the category chooser and the search box, and
 * below it the shop's goods, two to a row, paged from the server (WsSearchItems) as the list is
 * pulled further. The category chooser (ClassifyPopupView) slides over the list.
 *
 * The goods loaded so far are items (CategoryItem); getGroups pairs them into rows (ProductPair).
 * Pages are counted from 0: currentPage is the number of pages loaded, and is sent as the next
 * page to load.
 */
public class WeShopShopHomeView extends LinearLayout implements View.OnClickListener, RefreshLoadListener {

	private static final int PAGE_SIZE = 20;

	private BaseActivity activity;
	private ShopInfo shopInfo;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private int screenWidth;

	private TextView categoryLabel;
	private EditText searchEditText;
	private RelativeLayout listContainer;
	private XListView resultListView;
	private ClassifyPopupView classifyPopup;
	private ShopHomeAdapter adapter;

	private ArrayList items = new ArrayList();
	private long categoryId;
	private String category = "";
	private String keywords = "";
	/** The keywords of the search shown now, kept for loading its next pages. */
	private String searchKeywords = "";
	private String searchTag = "";
	private int currentPage;
	private int totalPages;
	private boolean hasMore;
	private boolean loadingMore;
	private boolean searching;

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (8 * density);

		RelativeLayout headerLayout = new RelativeLayout(context);
		headerLayout.setPadding(pad, pad, pad, pad);
		headerLayout.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
		categoryLabel = new TextView(context);
		categoryLabel.setText(R.string.allclassify);
		categoryLabel.setTextColor(Color.DKGRAY);
		categoryLabel.setTextSize(16f);
		categoryLabel.setGravity(Gravity.CENTER_VERTICAL);
		categoryLabel.setOnClickListener(this);
		RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
		headerLayout.addView(categoryLabel, labelParams);
		searchEditText = new EditText(context);
		searchEditText.setHint(R.string.shopsearchhint);
		searchEditText.setSingleLine(true);
		searchEditText.setTextSize(14f);
		searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEditText.setFocusable(false);
		searchEditText.setOnClickListener(this);
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		searchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
		headerLayout.addView(searchEditText, searchParams);
		headerLayout.setOnTouchListener(new SearchTouchListener2(this));
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		listContainer = new RelativeLayout(context);
		resultListView = new XListView(context);
		resultListView.setPullRefreshEnable(true);
		resultListView.setPullLoadEnable(true);
		resultListView.setXListViewListener(this);
		resultListView.setOnTouchListener(new SearchTouchListener(this));
		listContainer.addView(resultListView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		classifyPopup = new ClassifyPopupView(this, context);
		listContainer.addView(classifyPopup, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(listContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the shop home that BaseActivity got with its Intent ("ShopHomeIndex"). */
	public final void init(BaseActivity activity, ActionItem host, ShopHomeIndex homeIndex) {
		this.activity = activity;
		this.screenWidth = activity.screenWidth;
		this.shopInfo = homeIndex.shopInfo;
		this.loadingDialog = LoadingDialog.create(activity);

		classifyPopup.bindData(activity, homeIndex.groups);
		items.clear();
		items.addAll(homeIndex.items);
		currentPage = computePage(this, items);
		totalPages = homeIndex.pageInfo.pageCount;
		hasMore = currentPage < totalPages;
		resultListView.noMoreData = currentPage == totalPages;
		adapter = new ShopHomeAdapter(this, activity, getGroups(this));
		resultListView.setAdapter(adapter);

		activity.contentLayout.setOndispatchTouchEvent(new SearchEventHandler(this));
		activity.showHeaderAndList(homeIndex.headerData, null);
	}

	/**
	 * Loads the first page of the shop's goods in a category (0: all), with keywords (empty: the
	 * ones set by setKeywords) and a tag, or the next page when loadingMore is set. Runs
	 * SearchRequestTask off the UI thread; it shows the result through the handler.
	 */
	public final void startSearch(long categoryId, String keywords, String tag) {
		this.categoryId = categoryId;
		this.searchTag = tag;
		this.searchKeywords = keywords.equals("") ? this.keywords : keywords;
		if (!loadingMore) {
			items.clear();
			currentPage = 0;
			loadingDialog.show();
		}
		new Thread(new SearchRequestTask(this, categoryId, tag, searchKeywords)).start();
	}

	@Override
	public void onClick(View v) {
		if (v == categoryLabel) {
			// A toggle: hide() acts only on a shown list and show() only on a hidden one, and a
			// list that starts hiding still counts as shown, so show() then does nothing.
			classifyPopup.hide();
			classifyPopup.show();
		} else if (v == searchEditText) {
			// The box widens over the header and takes the keyboard.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEditText.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			handler.post(new ShopSearchLayoutTask(this, params));
			searchEditText.setFocusable(true);
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.requestFocus();
			new Timer(true).schedule(new ShowKeyboardTask(this), 300L);
		}
	}

	@Override
	public void onRefresh() {
		loadingMore = false;
		startSearch(categoryId, searchKeywords, searchTag);
		handler.postDelayed(new HomeRefreshTask(this), 2000L);
	}

	@Override
	public void onLoadMore() {
		if (currentPage < totalPages) {
			loadingMore = true;
			startSearch(categoryId, searchKeywords, searchTag);
		}
		handler.postDelayed(new HomeRefreshTask2(this), 2000L);
	}

	/** Stops the list's refresh and load-more indicators and stamps the refresh time. */
	public static void refresh(WeShopShopHomeView view) {
		view.resultListView.stopRefresh();
		view.resultListView.stopLoadMore();
		view.resultListView.setRefreshTime(new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ").format(new Date()));
	}

	/** Pages of PAGE_SIZE that a list of goods fills, e.g. 21 goods fill 2. */
	public static int computePage(WeShopShopHomeView view, ArrayList list) {
		return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
	}

	public static void showError(WeShopShopHomeView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissDialogListener7(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ShopInfo getShopInfo(WeShopShopHomeView view) {
		return view.shopInfo;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.screenWidth;
	}

	public static EditText getSearchEditText(WeShopShopHomeView view) {
		return view.searchEditText;
	}

	public static TextView getCategoryLabel(WeShopShopHomeView view) {
		return view.categoryLabel;
	}

	public static RelativeLayout getListContainer(WeShopShopHomeView view) {
		return view.listContainer;
	}

	public static XListView getResultListView(WeShopShopHomeView view) {
		return view.resultListView;
	}

	public static ClassifyPopupView getClassifyPopup(WeShopShopHomeView view) {
		return view.classifyPopup;
	}

	public static ShopHomeAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setResultAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
		view.adapter = adapter;
	}

	/** The goods loaded so far (CategoryItem). */
	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	/** The goods loaded so far, two to a row (ProductPair; the last right one may be null). */
	public static ArrayList getGroups(WeShopShopHomeView view) {
		ArrayList rows = new ArrayList();
		for (int i = 0; i < view.items.size(); i += 2) {
			ProductPair pair = new ProductPair(view);
			pair.leftProduct = (CategoryItem) view.items.get(i);
			pair.rightProduct = i + 1 < view.items.size() ? (CategoryItem) view.items.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static void setCategory(WeShopShopHomeView view, String category) {
		view.category = category;
	}

	public static void setKeywords(WeShopShopHomeView view, String keywords) {
		view.keywords = keywords;
	}

	public static String getSearchTag(WeShopShopHomeView view) {
		return view.searchTag;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int currentPage) {
		view.currentPage = currentPage;
	}

	public static int getTotalPages(WeShopShopHomeView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopShopHomeView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static void setHasMore(WeShopShopHomeView view, boolean hasMore) {
		view.hasMore = hasMore;
	}

	public static boolean isLoadingMore(WeShopShopHomeView view) {
		return view.loadingMore;
	}

	public static void setLoadingMore(WeShopShopHomeView view, boolean loadingMore) {
		view.loadingMore = loadingMore;
	}

	/** Set while a search from the search box is shown. */
	public static boolean isSearching(WeShopShopHomeView view) {
		return view.searching;
	}

	public static void setSearching(WeShopShopHomeView view, boolean searching) {
		view.searching = searching;
	}
}
