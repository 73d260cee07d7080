/*
 * Builds a goods detail screen by inflating its layout into this LinearLayout and keeping
 * references to the child views and the loaded data. Helper classes reach that state through the
 * static accessors below, and each setter returns the value it stored. init records the activity,
 * item and page info and creates the loading dialog and load task. If the info is already a
 * PageData it is bound at once through setUI; otherwise CommodityRefreshCallback is invoked.
 * reload runs the load task on a new thread, setUI posts DetailBindRunnable to the main thread,
 * and showResult handles a failed load; all three clear the shared loading flag.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.CommodityRefreshCallback;
import unnamed.CommodityReloadCallback;
import unnamed.DetailBindRunnable;
import unnamed.DetailDialogClickListener;
import unnamed.HtmlPageInfo;
import unnamed.LoadHtmlRunnable;
import unnamed.LoadingDialog;
import unnamed.PageData;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 商品内容 (page type 2): a goods page with its pictures, name, prices, notes, buy and promotion
 * buttons, shop and seller blocks, related goods and a share button. The goods data is loaded by
 * LoadHtmlRunnable and bound by DetailBindRunnable.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private HtmlPageInfo contentInfo;
	private PageData pageData;
	private LoadingDialog progressDialog;
	/**
	 * Created once in init and reused, so each reload starts a fresh Thread around the same
	 * runnable.
	 */
	private LoadHtmlRunnable loadTask;
	/**
	 * Cleared by reload, setUI and showResult; helpers set it through setLoading.
	 */
	private boolean loading = false;

	/**
	 * Starts as a one-element array holding an empty string, so getPicList returns an array of
	 * length 1, not an empty array, before any load.
	 */
	private String[] picList = new String[] { "" };
	private String shopName = "";
	private String promoText = "";
	private String priceText = "";
	/**
	 * Assigned only here and in setGoodsList, which turns null into a new empty list, so
	 * getGoodsList never returns null.
	 */
	private ArrayList goodsList = new ArrayList();
	/**
	 * These four action items are filled only by setUI from a bound PageData and stay null until
	 * then.
	 */
	private ActionItem buyItem;
	private ActionItem infoItem;
	private ActionItem promoItem;
	private ActionItem sellerLinkItem;

	private View contentView;
	private ImageView picView;
	private TextView nameView, descView, priceView, oldPriceView, tagView, noteView, extraView;
	private View buyButton;
	private TextView buyButtonText;
	private View infoLayout;
	private TextView infoTitleView, infoTextView, infoSubView;
	private View promoButton;
	private TextView promoButtonText;
	private View sellerLayout;
	private ImageView sellerImageView, sellerPicView;
	private TextView sellerTitleView;
	private View sellerLinkButton;
	private View galleryLayout;
	private GridView galleryView;
	private ImageView shareButton;

	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Inflating with this as the root attaches the layout's views here, so the findViewById
		// calls below search this view's own children.
		inflate(context, R.layout.detail_commodity, this);
		contentView = findViewById(R.id.scrollview);
		picView = (ImageView) findViewById(R.id.goodPic);
		nameView = (TextView) findViewById(R.id.name);
		descView = (TextView) findViewById(R.id.desc);
		priceView = (TextView) findViewById(R.id.price);
		oldPriceView = (TextView) findViewById(R.id.OriginalPrice);
		tagView = (TextView) findViewById(R.id.tag);
		noteView = (TextView) findViewById(R.id.note);
		extraView = (TextView) findViewById(R.id.extra);
		buyButton = findViewById(R.id.btnBuyNow);
		buyButtonText = (TextView) findViewById(R.id.buytext);
		infoLayout = findViewById(R.id.infoLayout);
		infoTitleView = (TextView) findViewById(R.id.infotitle);
		infoTextView = (TextView) findViewById(R.id.infotext);
		infoSubView = (TextView) findViewById(R.id.infosub);
		promoButton = findViewById(R.id.promobtn);
		promoButtonText = (TextView) findViewById(R.id.promotext);
		sellerLayout = findViewById(R.id.sellerlayout);
		sellerImageView = (ImageView) findViewById(R.id.sellerimage);
		sellerTitleView = (TextView) findViewById(R.id.sellertitle);
		sellerPicView = (ImageView) findViewById(R.id.sellerpic);
		sellerLinkButton = findViewById(R.id.sellerlink);
		galleryLayout = findViewById(R.id.goodslayout);
		galleryView = (GridView) findViewById(R.id.goodsgrid);
		shareButton = (ImageView) findViewById(R.id.share);
	}

	/** Shows the page's title and menu and loads the goods. */
	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.actionItem = item;
		this.contentInfo = info;
		// init must run before reload or showResult, because both use progressDialog and reload
		// also uses loadTask.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new LoadHtmlRunnable(this);
		// Runs for any non-null info, before the type check, so a PageData info triggers both this
		// callback and setUI.
		if (info != null) {
			new CommodityReloadCallback(this).invoke();
		}
		// instanceof is false for null, so a null info also takes the else branch.
		if (info instanceof PageData) {
			pageData = (PageData) info;
			// pageData.headInfo must be non-null here, since its note is read directly.
			setUI(activity, pageData.headInfo.note);
		} else {
			new CommodityRefreshCallback(this).invoke();
		}
	}

	/** Loads the goods again. */
	public static void reload(CommodityDetailPageView view, BaseActivity activity) {
		// a bound page leaves the flag set (DetailBindRunnable), so a reload clears it first
		view.loading = false;
		// The dialog is shown before the loading thread starts.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Binds the loaded goods on the UI thread; note is the page's head note. */
	public final void setUI(BaseActivity activity, String note) {
		// A local copy keeps the null check and the posted runnable on the same object even if
		// setPageData replaces pageData meanwhile.
		PageData data = pageData;
		if (data != null) {
			// A missing buy button leaves buyItem null; otherwise the button's action is used.
			// promoItem below follows the same rule.
			buyItem = data.detail.buyButton == null ? null : data.detail.buyButton.action;
			// Unlike the buttons, shop and seller are read without a null check, so data.shop and
			// data.seller must be non-null.
			infoItem = data.shop.infoAction;
			promoItem = data.promo.buyButton == null ? null : data.promo.buyButton.action;
			sellerLinkItem = data.seller.link;
		}
		// The flag is cleared here on the calling thread, before the bind itself runs on the main
		// thread.
		loading = false;
		// Through the main looper, not contentView.post: a View.post from the loading thread
		// while the view is being attached can land in a queue that never runs.
		new Handler(Looper.getMainLooper()).post(new DetailBindRunnable(this, data, activity));
	}

	/** A failed load: offers the status's actions, then a retry unless the status is finished. */
	public final void showResult(BaseActivity c, AddressApiResult info) {
		// The loading dialog is dismissed before the result dialog is built.
		progressDialog.dismiss();
		loading = false;
		// Example: a result with 2 actions and finished false gives 3 entries, where entries 0 and
		// 1 are the action titles and entry 2 is the retry text.
		CharSequence[] items = ListScreens.resultEntries(c, info);
		new AlertDialog.Builder(c).setIcon(R.drawable.icon32x32).setTitle(info.message)
				.setItems(items, new DetailDialogClickListener(this, info, c, items)).show();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	/** The item whose goods this page shows; its fields build the request. */
	public static ActionItem getItemInfo(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlPageInfo getContentInfo(CommodityDetailPageView view) {
		return view.contentInfo;
	}

	public static PageData getPageData(CommodityDetailPageView view) {
		return view.pageData;
	}

	/**
	 * Returns the same data it stored, so a caller can assign and use the value in one expression.
	 */
	public static PageData setPageData(CommodityDetailPageView view, PageData data) {
		view.pageData = data;
		return data;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static LoadHtmlRunnable getLoadTask(CommodityDetailPageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static boolean setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	/** Sets the goods' picture list (the first picture is shown, all open in the album). */
	public static String[] setItemId(CommodityDetailPageView view, String[] picList) {
		// Stores the array reference that was passed in; the array is not copied.
		view.picList = picList;
		return picList;
	}

	public static String[] getPicList(CommodityDetailPageView view) {
		return view.picList;
	}

	public static String setShopName(CommodityDetailPageView view, String shopName) {
		view.shopName = shopName;
		return shopName;
	}

	public static String setPromoText(CommodityDetailPageView view, String promoText) {
		view.promoText = promoText;
		return promoText;
	}

	public static String setPriceText(CommodityDetailPageView view, String priceText) {
		view.priceText = priceText;
		return priceText;
	}

	public static ArrayList setGoodsList(CommodityDetailPageView view, ArrayList goods) {
		// Example: setGoodsList(view, null) stores and returns a new empty list, while a non-null
		// list is stored as is.
		view.goodsList = goods == null ? new ArrayList() : goods;
		return view.goodsList;
	}

	public static ArrayList getGoodsList(CommodityDetailPageView view) {
		return view.goodsList;
	}

	public static ActionItem getBuyItem(CommodityDetailPageView view) {
		return view.buyItem;
	}

	public static ActionItem getInfoItem(CommodityDetailPageView view) {
		return view.infoItem;
	}

	public static ActionItem getPromoItem(CommodityDetailPageView view) {
		return view.promoItem;
	}

	public static ActionItem getSellerLinkItem(CommodityDetailPageView view) {
		return view.sellerLinkItem;
	}

	public static View getContentView(CommodityDetailPageView view) {
		return view.contentView;
	}

	public static ImageView getPicView(CommodityDetailPageView view) {
		return view.picView;
	}

	public static TextView getNameView(CommodityDetailPageView view) {
		return view.nameView;
	}

	public static TextView getDescView(CommodityDetailPageView view) {
		return view.descView;
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}

	public static TextView getOldPriceView(CommodityDetailPageView view) {
		return view.oldPriceView;
	}

	public static TextView getTagView(CommodityDetailPageView view) {
		return view.tagView;
	}

	public static TextView getNoteView(CommodityDetailPageView view) {
		return view.noteView;
	}

	public static TextView getExtraView(CommodityDetailPageView view) {
		return view.extraView;
	}

	public static View getBuyButton(CommodityDetailPageView view) {
		return view.buyButton;
	}

	public static TextView getBuyButtonText(CommodityDetailPageView view) {
		return view.buyButtonText;
	}

	public static View getInfoLayout(CommodityDetailPageView view) {
		return view.infoLayout;
	}

	public static TextView getInfoTitleView(CommodityDetailPageView view) {
		return view.infoTitleView;
	}

	public static TextView getInfoTextView(CommodityDetailPageView view) {
		return view.infoTextView;
	}

	public static TextView getInfoSubView(CommodityDetailPageView view) {
		return view.infoSubView;
	}

	public static View getPromoButton(CommodityDetailPageView view) {
		return view.promoButton;
	}

	public static TextView getPromoButtonText(CommodityDetailPageView view) {
		return view.promoButtonText;
	}

	public static View getSellerLayout(CommodityDetailPageView view) {
		return view.sellerLayout;
	}

	public static ImageView getSellerImageView(CommodityDetailPageView view) {
		return view.sellerImageView;
	}

	public static TextView getSellerTitleView(CommodityDetailPageView view) {
		return view.sellerTitleView;
	}

	public static ImageView getSellerPicView(CommodityDetailPageView view) {
		return view.sellerPicView;
	}

	public static View getSellerLinkButton(CommodityDetailPageView view) {
		return view.sellerLinkButton;
	}

	public static View getGalleryLayout(CommodityDetailPageView view) {
		return view.galleryLayout;
	}

	public static GridView getGalleryView(CommodityDetailPageView view) {
		return view.galleryView;
	}

	public static ImageView getShareButton(CommodityDetailPageView view) {
		return view.shareButton;
	}
}
