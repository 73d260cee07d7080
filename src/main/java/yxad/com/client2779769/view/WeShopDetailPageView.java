/*
 * Renders one product's detail page from a DetailConfig, as a LinearLayout inflated from the
 * shop_detailpage layout. bind() must run first: it stores the activity, host and data, looks up
 * the child views and creates the two loading dialogs. It then calls setUI() to fill and wire
 * them, calls setTab() to pick the visible tab, and registers resume, destroy and touch listeners
 * with the activity. setUI() covers title, prices, gallery auto-scroll, SKU buttons, likes,
 * comments, description, parameters, up to three recommendations and shop info. The many listener
 * classes receive this view and read or change its private state only through the public static
 * accessors. The SKU selection state (selectedSkuIndex, selectedSubSkuIndex) indexes the flat skus
 * array.
 */
package yxad.com.client2779769.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.LoginCheckTask;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.ImageItem;
import unnamed.ParamItem;
import unnamed.DiscountItem;
import unnamed.DetailConfig;
import unnamed.HotItem;
import unnamed.LoadingDialog;
import unnamed.DetailLoadTask;
import unnamed.DetailTabOneListener;
import unnamed.DetailTabTwoListener;
import unnamed.DetailGalleryTouchListener;
import unnamed.DetailAlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.FavoriteClickListener;
import unnamed.ShareClickListener3;
import unnamed.PriceTextListener;
import unnamed.ShopLinkClickListener;
import unnamed.ConditionalLinkClickListener;
import unnamed.TaskCancelRunnable;
import unnamed.SubmitClickListener2;
import unnamed.PicturesClickListener;
import unnamed.HotItemClickListener0;
import unnamed.HotItemClickListener1;
import unnamed.HotItemClickListener2;
import unnamed.GalleryAdapter2;
import unnamed.ExpandClickListener2;
import unnamed.ThumbnailAdapter;
import unnamed.ViewUserHomeListener;
import unnamed.NetworkCheckedLinkListener;
import unnamed.ViewFansListener;
import unnamed.NetworkCheckedActionListener;
import unnamed.ShopDetailClickListener;
import unnamed.TouchStateListener;
import unnamed.UnfollowTask;
import unnamed.FollowTask;
import unnamed.SkuClickListener;
import unnamed.SkuCheckListener;
import unnamed.DismissDialogListener3;
import unnamed.FilterClickListener;
import unnamed.ItemDetailClickListener;
import unnamed.ExpandClickListener3;
import unnamed.FavoriteClickListener2;
import unnamed.BuyClickListener;
import unnamed.TabClickListener2;
import unnamed.CommentAdapter2;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.FlowLayout;
import yxad.com.client2779769.component.MyBorderTextView;
import yxad.com.client2779769.component.MyGallery;
import yxad.com.client2779769.component.MyListView;
import yxad.com.client2779769.component.MyRange;

@SuppressLint("NewApi")
public class WeShopDetailPageView extends LinearLayout implements View.OnClickListener{

    //定义宿主
    private ActionItem host;
    /**
     * Page data passed to bind(); setUI(), setTab() and the SKU methods all read it, so it must be
     * set before any of them run.
     */
    private DetailConfig itemData;

    /**
     * Child views below stay null until bind() looks them up with findViewById.
     */
    private ImageView cartImage;
    private TextView addCartText;
    private TextView followText;
    private TextView buyNowText;
    private TextView cartCountText;
    private TextView storageText;
    private RelativeLayout recommend1Layout,recommend2Layout,recommend3Layout;
    private RelativeLayout followLayout;

    private ImageView likeImage;
    private TextView likeText;

    private MyGallery gallery;
    private RelativeLayout paramLayout;
    private LinearLayout commentLayout,descLayout,paramContainer;
    private LinearLayout tabLayout,errorLayout;
    private EditText commentEdit;
    private MyListView commentListView;
    private GridView favGridView;
    private RelativeLayout relateGoodLayout,joinInSaleLayout;
    private RelativeLayout commentTab,detailTab,propertyTab;
    private TextView commentTabText,detailTabText,propertyTabText;
    private TextView errorText,fromText;
    private TextView shopNameText,shopCommentText,goodDescText,morePicText;
    private TextView moreCommentText,reCommentText;
    private TextView sourceText,outerPriceText;
    private TextView innerOrgPriceText;
    private ImageView shopPicImage,expandImage,goodPicImage;
    private LinearLayout likeLayout,msgLayout,message2Layout,shareLayout,outerLayout,innerLayout1;
    private RelativeLayout innerLayout,innerLayout3;
    private LinearLayout enterShopLayout;
    private View commentSelectLine,detailSelectLine,propertySelectLine;
    private ThumbnailAdapter favAdapter;
    private LinearLayout favLayout,moreFavLayout,inputCommentLayout;
    private TextView favNumText,titleText;
    private TextView outerBuyNowText,freightText;
    private FlowLayout discountLayout;

    //自定义sku相关按钮
    private FlowLayout skuFlowLayout, subSkuFlowLayout;
    /**
     * Sized in setUI() to the number of first and second SKU values, then filled by
     * addSkuButtons() and addSubSkuButtons(); index i matches value i of the matching list.
     */
    private MyBorderTextView[] skuButtons, subSkuButtons;
    private TextView priceText;
    private TextView skuLabel;
    private TextView subSkuLabel;
    private TextView skuHeaderText;
    /**
     * Read and written only through isLocked() and setLocked(); nothing in this class itself
     * checks it.
     */
    private boolean locked = false;

    //活动对象
    private BaseActivity activity;
    private InputMethodManager inputMethodManager;
    /**
     * Created when the view is constructed, so it posts to the thread that built the view;
     * listeners reach it through getHandler().
     */
    private Handler handler = new Handler();

    //定义全局控件
    private LinearLayout moveLayout;
    /**
     * Both dialogs are created in bind() from the activity and handed out to listeners through
     * getShopCart() and getProgressDialog().
     */
    private LoadingDialog shopCart;
    /** Shown while a comment is being sent. */
    private LoadingDialog progressDialog;
    /** Background tasks of the page, cancelled when the activity is destroyed; null when none runs. */
    private AsyncTask detailTask, relatedTask;
    /**
     * Started in setUI() with an AutoScrollRunnable when the goods have a picture list; exposed
     * through getAutoScrollThread().
     */
    private Thread autoScrollThread;
    /**
     * Quantity picker; its max is set from the stock of the chosen SKU (or of the goods), and its
     * quantity multiplies unitPrice in the shown price.
     */
    private MyRange quantityRange;

    //Fields
    private int currentTab = 1;
    /**
     * Created in setUI() only when the goods have at least one comment; it stays null otherwise.
     */
    private CommentAdapter2 commentAdapter;
    /**
     * Boxed Boolean, starting true; only the static accessors read or change it.
     */
    private Boolean loginState = true;
    private boolean initialized;
    /**
     * Position of the checked first-level SKU button, -1 while none is chosen; addSkuButtons()
     * sets it to 0 when it builds the first button.
     */
    private int selectedSkuIndex = -1;
    /**
     * Position of the checked second-level SKU button, -1 while none is chosen.
     */
    private int selectedSubSkuIndex = -1;
    /**
     * Price of one unit, parsed from the goods price or from the chosen SKU's price string; the
     * shown total is this times the quantity.
     */
    private double unitPrice;
    private long goodsId;
    /**
     * Starts at 0; updateSelectedSku() sets it to the chosen SKU's id, or to -1 when no SKU is
     * selected.
     */
    private long selectedSkuId = 0;//商品SKUid
    /** The comment being replied to and its user; 0 for a plain comment. */
    private long replyCommentId, replyUserId;
    /**
     * A plain flag that only the static accessors read or set.
     */
    private boolean flag = false;
    private String pendingText;

    /**
     * Helper objects handed in by listeners through the setters and read back through the getters.
     */
    private LoginCheckTask priceHelper;
    private CartCountTask cartState;

    /** Creates a new instance of WeShopDetailPageView */
    public WeShopDetailPageView(Context context) {
        // Inflation only adds the layout's children; their references are looked up later in
        // bind().
        super(context);
        inflate(context, R.layout.shop_detailpage, this);
        inputMethodManager = (InputMethodManager) this.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    // 供外部监听器访问的静态方法
    public static EditText getCommentEdit(WeShopDetailPageView view) {
        return view.commentEdit;
    }

    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static long getReplyUserId(WeShopDetailPageView view) {
        return view.replyUserId;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        return view.inputMethodManager;
    }

    public static MyListView getCommentListView(WeShopDetailPageView view) {
        return view.commentListView;
    }

    public static CommentAdapter2 getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static TextView getFollowButton(WeShopDetailPageView view) {
        return view.followText;
    }

    public static boolean isLocked(WeShopDetailPageView view) {
        return view.locked;
    }

    public static LinearLayout getCommentLayout(WeShopDetailPageView view) {
        return view.commentLayout;
    }

    public static LinearLayout getErrorLayout(WeShopDetailPageView view) {
        return view.errorLayout;
    }

    public static TextView getErrorText(WeShopDetailPageView view) {
        return view.errorText;
    }

    public static TextView getStorageText(WeShopDetailPageView view) {
        return view.storageText;
    }

    public static MyBorderTextView[] getSubSkuButtons(WeShopDetailPageView view) {
        return view.subSkuButtons;
    }

    public static MyBorderTextView[] getSkuButtons(WeShopDetailPageView view) {
        return view.skuButtons;
    }

    public static int getSelectedSkuIndex(WeShopDetailPageView view) {
        return view.selectedSkuIndex;
    }

    /**
     * Re-runs the enabled check on the second-level buttons for the current first-level choice;
     * needs selectedSkuIndex >= 0 and subSkuButtons built.
     */
    public static void refreshSubSkuEnabled(WeShopDetailPageView view) {
        view.updateSubSkuEnabled();
    }

    public static int getSelectedSubSkuIndex(WeShopDetailPageView view) {
        return view.selectedSubSkuIndex;
    }

    /**
     * Setters here return the value they stored, so a caller can assign and use the value in one
     * expression.
     */
    public static double setUnitPrice(WeShopDetailPageView view, double unitPrice) {
        view.unitPrice = unitPrice;
        return unitPrice;
    }

    public static long setReplyCommentId(WeShopDetailPageView view, long replyCommentId) {
        view.replyCommentId = replyCommentId;
        return replyCommentId;
    }

    public static LoginCheckTask setPriceHelper(WeShopDetailPageView view, LoginCheckTask priceHelper) {
        view.priceHelper = priceHelper;
        return priceHelper;
    }

    public static TextView getCartCountText(WeShopDetailPageView view) {
        return view.cartCountText;
    }

    public static CartCountTask setCartState(WeShopDetailPageView view, CartCountTask cartState) {
        view.cartState = cartState;
        return cartState;
    }

    public static Boolean setLoginState(WeShopDetailPageView view, Boolean loginState) {
        view.loginState = loginState;
        return loginState;
    }

    public static String setPendingText(WeShopDetailPageView view, String pendingText) {
        view.pendingText = pendingText;
        return pendingText;
    }

    public static ThumbnailAdapter setFavAdapter(WeShopDetailPageView view, ThumbnailAdapter favAdapter) {
        view.favAdapter = favAdapter;
        return favAdapter;
    }

    public static CommentAdapter2 setCommentAdapter(WeShopDetailPageView view, CommentAdapter2 commentAdapter) {
        view.commentAdapter = commentAdapter;
        return commentAdapter;
    }

    /**
     * Shifts moveLayout vertically by adding offset to its current top margin, so calls add up: a
     * margin of 100 with offset -20 becomes 80. moveLayout's params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    public static void offsetMoveLayout(WeShopDetailPageView view, int offset) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.moveLayout.getLayoutParams();
        params.topMargin += offset;
        view.moveLayout.setLayoutParams(params);
    }

    /**
     * Shows a prompt dialog with the app icon and a single neutral Close button; the button's
     * listener is built with this view.
     */
    public static void showPromptDialog(WeShopDetailPageView view, Context context, String message) {
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt).setMessage(message)
                .setNeutralButton(R.string.close, new DismissDialogListener3(view)).show();
    }

    public static boolean setFlag(WeShopDetailPageView view, boolean flag) {
        view.flag = flag;
        return flag;
    }

    public static int setSelectedSkuIndex(WeShopDetailPageView view, int selectedSkuIndex) {
        view.selectedSkuIndex = selectedSkuIndex;
        return selectedSkuIndex;
    }

    public static long setReplyUserId(WeShopDetailPageView view, long replyUserId) {
        view.replyUserId = replyUserId;
        return replyUserId;
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static boolean setInitialized(WeShopDetailPageView view, boolean initialized) {
        view.initialized = initialized;
        return initialized;
    }

    public static int setSelectedSubSkuIndex(WeShopDetailPageView view, int selectedSubSkuIndex) {
        view.selectedSubSkuIndex = selectedSubSkuIndex;
        return selectedSubSkuIndex;
    }

    public static long setSelectedSkuId(WeShopDetailPageView view, long selectedSkuId) {
        view.selectedSkuId = selectedSkuId;
        return selectedSkuId;
    }

    public static CartCountTask getCartState(WeShopDetailPageView view) {
        return view.cartState;
    }

    public static boolean setLocked(WeShopDetailPageView view, boolean locked) {
        view.locked = locked;
        return locked;
    }

    public static LoginCheckTask getPriceHelper(WeShopDetailPageView view) {
        return view.priceHelper;
    }

    public static boolean getFlag(WeShopDetailPageView view) {
        return view.flag;
    }

    public static MyGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static DetailConfig getItemData(WeShopDetailPageView view) {
        return view.itemData;
    }

    public static Boolean getLoginState(WeShopDetailPageView view) {
        return view.loginState;
    }

    public static RelativeLayout getParamLayout(WeShopDetailPageView view) {
        return view.paramLayout;
    }

    public static ImageView getExpandImage(WeShopDetailPageView view) {
        return view.expandImage;
    }

    public static LoadingDialog getShopCart(WeShopDetailPageView view) {
        return view.shopCart;
    }

    public static long getGoodsId(WeShopDetailPageView view) {
        return view.goodsId;
    }

    public static long getSelectedSkuId(WeShopDetailPageView view) {
        return view.selectedSkuId;
    }

    public static MyRange getQuantityRange(WeShopDetailPageView view) {
        return view.quantityRange;
    }

    public static boolean isInitialized(WeShopDetailPageView view) {
        return view.initialized;
    }

    /**
     * Lets listeners refresh the like label and the "total liked" text after likeCount changes.
     */
    public static void updateLikeAndFav(WeShopDetailPageView view) {
        view.updateLikeAndFavText();
    }

    public static ImageView getLikeImage(WeShopDetailPageView view) {
        return view.likeImage;
    }

    public static LinearLayout getMoreFavLayout(WeShopDetailPageView view) {
        return view.moreFavLayout;
    }

    public static ThumbnailAdapter getFavAdapter(WeShopDetailPageView view) {
        return view.favAdapter;
    }

    public static GridView getFavGridView(WeShopDetailPageView view) {
        return view.favGridView;
    }

    public static LinearLayout getFavLayout(WeShopDetailPageView view) {
        return view.favLayout;
    }

    public static ActionItem getHost(WeShopDetailPageView view) {
        return view.host;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        return view.unitPrice;
    }

    public static TextView getPriceText(WeShopDetailPageView view) {
        return view.priceText;
    }

    public static String getPendingText(WeShopDetailPageView view) {
        return view.pendingText;
    }

    public static Handler getHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    public static AsyncTask getDetailTask(WeShopDetailPageView view) {
        return view.detailTask;
    }

    public static AsyncTask getRelatedTask(WeShopDetailPageView view) {
        return view.relatedTask;
    }

    public static Thread getAutoScrollThread(WeShopDetailPageView view) {
        return view.autoScrollThread;
    }

    /** true when the page has pictures in its gallery. */
    public static boolean hasGallery(WeShopDetailPageView view) {
        // Checks gallery and itemData for null first, so it is false before bind() has run;
        // itemData.detail itself must be non-null.
        return view.gallery != null && view.itemData != null && view.itemData.detail.pictures != null
                && view.itemData.detail.pictures.size() > 0;
    }

    /**
     * Must be called once, before any other method, with non-null activity and itemData.
     * itemData.detail and itemData.shop are read here without null checks, so both must be
     * present.
     */
    public final void bind(BaseActivity activity, ActionItem host, DetailConfig itemData) {
        // 绑定活动对象
        this.activity = activity;
        this.host = host;
        this.itemData = itemData;
        // goodsId is kept separately so listeners can read it through getGoodsId().
        goodsId = itemData.detail.itemId;

        // 初始化UI控件引用
        followLayout = (RelativeLayout) findViewById(R.id.follow_layout);
        // The follow click handler is attached only if the user is logged in when bind() runs;
        // logging in later does not attach it.
        if (MyApplication.isLoggedIn) {
            followLayout.setOnClickListener(this);
        }
        // All view lookups below have to finish before setUI() runs, because setUI() uses them
        // without null checks.
        moveLayout = (LinearLayout) findViewById(R.id.moveLayout);
        paramLayout = (RelativeLayout) findViewById(R.id.param);
        titleText = (TextView) findViewById(R.id.txtTitle);
        priceText = (TextView) findViewById(R.id.tvPrice);
        innerOrgPriceText = (TextView) findViewById(R.id.tvInnerOrgPrice);
        skuLabel = (TextView) findViewById(R.id.lblSku);
        skuFlowLayout = (FlowLayout) findViewById(R.id.flSku);
        subSkuLabel = (TextView) findViewById(R.id.lblSubSku);
        subSkuFlowLayout = (FlowLayout) findViewById(R.id.flSubSku);
        commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
        descLayout = (LinearLayout) findViewById(R.id.descLayout);
        paramContainer = (LinearLayout) findViewById(R.id.paramLayout);

        // Comment panel shown, description and parameter panels hidden as a starting state;
        // setTab() right after overrides this for the selected tab.
        commentLayout.setVisibility(View.VISIBLE);
        descLayout.setVisibility(View.GONE);
        paramContainer.setVisibility(View.GONE);
        tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        gallery = (MyGallery) findViewById(R.id.goodsPicture);
        likeLayout = (LinearLayout) findViewById(R.id.likeLayout);
        likeImage = (ImageView) findViewById(R.id.imgLike);
        likeText = (TextView) findViewById(R.id.txtLike);
        shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
        commentListView = (MyListView) findViewById(R.id.lvComment);
        innerLayout = (RelativeLayout) findViewById(R.id.innerLayout);
        expandImage = (ImageView) findViewById(R.id.expand);
        storageText = (TextView) findViewById(R.id.storage);
        skuHeaderText = (TextView) findViewById(R.id.lblSkuHeader);
        shopNameText = (TextView) findViewById(R.id.txtShoperName);
        shopCommentText = (TextView) findViewById(R.id.shoperComment);
        shopPicImage = (ImageView) findViewById(R.id.imgShoperPic);
        relateGoodLayout = (RelativeLayout) findViewById(R.id.relateGoodLayout);
        recommend1Layout = (RelativeLayout) findViewById(R.id.recommend1);
        recommend2Layout = (RelativeLayout) findViewById(R.id.recommend2);
        recommend3Layout = (RelativeLayout) findViewById(R.id.recommend3);
        goodDescText = (TextView) findViewById(R.id.goodDesc);
        commentTab = (RelativeLayout) findViewById(R.id.commentTab);
        detailTab = (RelativeLayout) findViewById(R.id.detailTab);
        propertyTab = (RelativeLayout) findViewById(R.id.propertyTab);
        commentTabText = (TextView) findViewById(R.id.comment);
        detailTabText = (TextView) findViewById(R.id.detail);
        propertyTabText = (TextView) findViewById(R.id.property);
        commentSelectLine = findViewById(R.id.commentselect);
        detailSelectLine = findViewById(R.id.detailselect);
        propertySelectLine = findViewById(R.id.propertyselect);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        errorText = (TextView) findViewById(R.id.errortxt);
        goodPicImage = (ImageView) findViewById(R.id.goodPic);
        morePicText = (TextView) findViewById(R.id.morepic);
        moreCommentText = (TextView) findViewById(R.id.moreComment);
        reCommentText = (TextView) findViewById(R.id.reComment);
        quantityRange = (MyRange) findViewById(R.id.range);
        // The quantity cannot be typed in, only changed through the range control's own buttons.
        quantityRange.setEditable(false);
        cartImage = (ImageView) findViewById(R.id.btnCart);
        buyNowText = (TextView) findViewById(R.id.btnBuyNow);
        addCartText = (TextView) findViewById(R.id.btnCartadd);
        cartCountText = (TextView) findViewById(R.id.cartcount);
        commentEdit = (EditText) findViewById(R.id.txtComment);
        favLayout = (LinearLayout) findViewById(R.id.favlayout);
        favNumText = (TextView) findViewById(R.id.favnumtxt);
        favGridView = (GridView) findViewById(R.id.favlist);
        moreFavLayout = (LinearLayout) findViewById(R.id.more_favlist);
        outerLayout = (LinearLayout) findViewById(R.id.outerLayout);
        sourceText = (TextView) findViewById(R.id.txtSource);
        outerPriceText = (TextView) findViewById(R.id.txtPrice);
        innerLayout1 = (LinearLayout) findViewById(R.id.innerLayout1);
        innerLayout3 = (RelativeLayout) findViewById(R.id.innerLayout3);
        followText = (TextView) findViewById(R.id.btnFollow);
        outerBuyNowText = (TextView) findViewById(R.id.btnouterBuyNow);
        inputCommentLayout = (LinearLayout)findViewById(R.id.inputCommentLayout);
        msgLayout = (LinearLayout)findViewById(R.id.msglayout);
        fromText = (TextView)findViewById(R.id.lblFrom);
        joinInSaleLayout = (RelativeLayout)findViewById(R.id.joinInSaleLayout);
        enterShopLayout = (LinearLayout)findViewById(R.id.enterShopLayout);
        message2Layout = (LinearLayout)findViewById(R.id.message2Layout);
        freightText = (TextView)findViewById(R.id.tvFreight);
        discountLayout = (FlowLayout)findViewById(R.id.discountlayout);

        //对象初始化
        shopCart = LoadingDialog.create(activity);//购物车进度条初始化
        progressDialog = LoadingDialog.create(activity);

        //根据店铺是否使用购物车显示购物车按钮
        if(!itemData.shop.useShopCart)
        {
            // Without a shop cart the add button, cart icon and cart count are all hidden.
            addCartText.setVisibility(GONE);
            cartImage.setVisibility(GONE);
            cartCountText.setVisibility(GONE);
        }else
        {
            // With a shop cart only the add button and icon are made visible; the count badge
            // keeps the visibility from the layout until a listener changes it.
            addCartText.setVisibility(VISIBLE);
            cartImage.setVisibility(VISIBLE);
        }
        // 绑定到UI
        setUI();
        //初始化选项卡
        setTab(currentTab);
        ApiClient.log("ZhuiDebug","weShopItemInfo.WsOwnerShop.useShopCart = "+itemData.shop.useShopCart);

        // 绑定事件监听器
        activity.setResumeListener(new DetailLoadTask(this, itemData));
        activity.setDestroyListener(new TaskCancelRunnable(this));
        activity.contentLayout.setOndispatchTouchEvent(new TouchStateListener(this));
    }    
    
    /**
     * UI绑定和事件绑定
     */
    public void setUI(){
        // UI绑定
        if(MyApplication.isLoggedIn){
            // The follow button text flips between add and remove according to the shop's followed
            // flag; logged-out users do not see it.
            followText.setVisibility(VISIBLE);
            if(itemData.shop.followed){
                followText.setText(R.string.shopremovefollow);
            }else {
                followText.setText(R.string.shopaddfollow);
            }
        }else {
            followText.setVisibility(GONE);
        }

        // Three cases: bought before hides the bought-info row and labels the buy button "buy
        // again"; a record without a purchase shows the row with the normal label; with no
        // purchase record neither is changed.
        if(itemData.purchase != null && itemData.purchase.hasRecord && itemData.purchase.bought){
            this.findViewById(R.id.BoughtInfo).setVisibility(GONE);
            buyNowText.setText(activity.getResources().getString(R.string.againbuy));
        }else if(itemData.purchase != null && itemData.purchase.hasRecord && !itemData.purchase.bought){
            this.findViewById(R.id.BoughtInfo).setVisibility(VISIBLE);
            buyNowText.setText(activity.getResources().getString(R.string.shopbuy));
        }
        // The bought-info click handler is attached in every case, even when the row is hidden.
        this.findViewById(R.id.BoughtInfo).setOnClickListener(new FilterClickListener(this));

        outerBuyNowText.setOnClickListener(new ItemDetailClickListener(this));
        // Freight with a template id above 0 shows the template text; otherwise it shows the
        // shipping price label, a colon and the price, for example "label:8".
        if(itemData.detail.freight != null)
        {
            freightText.setVisibility(View.VISIBLE);
            if(itemData.detail.freight.templateId > 0)
                freightText.setText(itemData.detail.freight.template.getText());
            else
                freightText.setText(activity.getString(R.string.shippingprice)+":"+ itemData.detail.freight.price);
        }
        else
        {
            freightText.setVisibility(View.GONE);
        }
        // Discount tags are added only for a non-empty list; an empty or null list hides the tag
        // area.
        if(itemData.discounts != null && itemData.discounts.size() > 0)
        {
            discountLayout.setVisibility(View.VISIBLE);
            addDiscountTags(discountLayout, itemData.discounts);
        }
        else
        {
            discountLayout.setVisibility(View.GONE);
        }
        // UI事件绑定

        addCartText.setOnClickListener(new ExpandClickListener3(this));
        cartImage.setOnClickListener(new FavoriteClickListener2(this));
        buyNowText.setOnClickListener(new BuyClickListener(this));
        commentTab.setOnClickListener(new TabClickListener2(this));
        detailTab.setOnClickListener(new DetailTabOneListener(this));
        propertyTab.setOnClickListener(new DetailTabTwoListener(this));

        //设置标题
        if(!itemData.detail.notice.equals(""))
        {
            titleText.setVisibility(View.VISIBLE);
            String notice1 = itemData.detail.notice;
            String notice2 = itemData.detail.title;
            SpannableString spannableString = new SpannableString(notice1+notice2);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.ShopNoticeFontColor));
            spannableString.setSpan(foregroundColorSpan, notice1.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleText.setText(spannableString);
        }
        else
        {
            titleText.setVisibility(View.GONE);
        }

        // A null picture list leaves the gallery without adapter, touch handling or auto-scroll;
        // an empty non-null list still starts the auto-scroll thread.
        if (itemData.detail.pictures != null) {
            GalleryAdapter2 adapter2 = new GalleryAdapter2(this, itemData.detail.pictures);
            // Spacing of -1 pixel overlaps neighbouring pictures slightly so no gap shows between
            // them.
            gallery.setSpacing(-1);

            gallery.setOnTouchListener(new DetailGalleryTouchListener(this));
            gallery.setOnItemClickListener(new DetailAlbumItemClickListener(this));

            gallery.setAdapter(adapter2);
            autoScrollThread = new Thread(new AutoScrollRunnable(this));
            autoScrollThread.start();
        }
        //图片设置
        if(itemData.detail.liked)
        {
            likeImage.setImageResource(R.drawable.icon_like);
        }
        else
        {
            likeImage.setImageResource(R.drawable.icon_unlike);
        }
        //喜欢人数设置
        updateLikeAndFavText();
        likeLayout.setOnClickListener(new FavoriteClickListener(this));

        //分享设置
        shareLayout.setOnClickListener(new ShareClickListener3(this));

        //价格设置
        if(itemData.detail.price != null && !itemData.detail.price.getText().equals("")){
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(itemData.detail.price.getText());
            unitPrice = Double.parseDouble(itemData.detail.price.amount);
        }else{
            priceText.setVisibility(View.GONE);
        }
        // The original price is drawn struck through next to the current price and is hidden when
        // missing or empty.
        if(itemData.detail.originalPrice != null && !itemData.detail.originalPrice.getText().equals("")){
            innerOrgPriceText.setVisibility(View.VISIBLE);
            innerOrgPriceText.setText(itemData.detail.originalPrice.getText());
            innerOrgPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            innerOrgPriceText.setVisibility(View.GONE);
        }

        //展开产品详细资料
        innerLayout.setOnClickListener(new ExpandClickListener2(this));

        //SKU头显示
        if(itemData.detail.hasSku)
        {
            skuHeaderText.setVisibility(View.VISIBLE);
            skuHeaderText.setText(itemData.detail.skus[0].attrName+":");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < itemData.detail.skuValues.size(); i++) {
                if (i != 0) sb.append("\\");
                sb.append(itemData.detail.skuValues.get(i));
            }
            skuHeaderText.setText(skuHeaderText.getText().toString()+sb);
        }else
        {
            skuHeaderText.setVisibility(View.GONE);
        }
        
        //SKU设置
        if (itemData.detail.hasSku) {
            //第1个SKU属性名
            skuLabel.setText(itemData.detail.skus[0].attrName + ":");
            skuButtons = new MyBorderTextView[itemData.detail.skuValues.size()];

            //第1个SKU属性值
            addSkuButtons(skuFlowLayout, itemData.detail.skuValues);

            // The second-level label uses skus[0].subAttrName, so skus[0] must exist even though
            // other slots may be null.
            if(itemData.detail.hasSubSku)
            {
                subSkuLabel.setText(itemData.detail.skus[0].subAttrName + ":");
                subSkuButtons = new MyBorderTextView[itemData.detail.subSkuValues.size()];

                //第2个SKU属性值
                addSubSkuButtons(subSkuFlowLayout, itemData.detail.subSkuValues);
            }else
            {
                subSkuLabel.setVisibility(View.GONE);
                subSkuFlowLayout.setVisibility(View.GONE);
            }
            // Runs after both button rows exist: addSkuButtons() has set selectedSkuIndex to 0, so
            // this picks the first available second-level value and sets stock, price and SKU id.
            updateSelectedSku();
        } else {
            //一个sku都没有则，两个都屏蔽掉
            skuLabel.setVisibility(View.GONE);
            skuFlowLayout.setVisibility(View.GONE);
            subSkuLabel.setVisibility(View.GONE);
            subSkuFlowLayout.setVisibility(View.GONE);
            // 没有SKU则从商品本身获取库存
            storageText.setText(activity.getString(R.string.shopstorage).replace("#",String.valueOf(itemData.detail.storage)));
            quantityRange.setMax(itemData.detail.storage);
        }

        //喜欢人数设置
        if (itemData.detail.likeCount > 0) {
            favLayout.setVisibility(View.VISIBLE);
            favGridView.setVisibility(View.VISIBLE);
            String mm = getResources().getString(R.string.totalof);
            String count = "" + itemData.detail.likeCount;
            SpannableString sp5 = new SpannableString(mm + count
                    + getResources().getString(R.string.peplelike));
            sp5.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)),
                    mm.length(), mm.length() + count.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            favNumText.setText(sp5);
            favGridView.setNumColumns(6);
            if (itemData.detail.likeCount > 6) {
                moreFavLayout.setVisibility(View.VISIBLE);
            } else
                moreFavLayout.setVisibility(View.GONE);
            favAdapter = new ThumbnailAdapter(this, itemData.detail.likers);
            favGridView.setAdapter(favAdapter);
        } else {
            favGridView.setVisibility(View.INVISIBLE);
            favLayout.setVisibility(View.GONE);
        }
        // Registered after the SKU setup, so quantity changes from now on reach the price
        // listener.
        quantityRange.setOnChange(new PriceTextListener(this));
        
        //评论和回复设置
        if(itemData.commentData != null){
            if(itemData.commentData.comments != null && itemData.commentData.comments.size() > 0){
                commentListView.setVisibility(VISIBLE);
                commentAdapter = new CommentAdapter2(this, itemData.commentData.comments);
                commentListView.setAdapter(commentAdapter);
                if(itemData.commentData != null && itemData.commentData.next != null){
                    moreCommentText.setVisibility(View.VISIBLE);
                    moreCommentText.setOnClickListener(new ShopLinkClickListener(this));
                }
            }else
            {
                commentListView.setVisibility(View.GONE);
            }
            // The more-likers and reply listeners are attached only when comment data is present.
            moreFavLayout.setOnClickListener(new ConditionalLinkClickListener(this));
            reCommentText.setOnClickListener(new SubmitClickListener2(this));
        }

       //商品详细设置
        if(itemData.description != null){
            if(!itemData.description.content.equals(""))
            {
                goodDescText.setVisibility(View.VISIBLE);
                goodDescText.setText(Html.fromHtml(itemData.description.content));
            }
            else
            {
                goodDescText.setVisibility(View.GONE);
            }
            
            // Zero images hides the picture and the "more" link, one shows only the first picture,
            // two or more add a "more pictures" link.
            if(itemData.description.images.size() <= 0){
                goodPicImage.setVisibility(GONE);
                morePicText.setVisibility(GONE);
            }else if(itemData.description.images.size() == 1){
                goodPicImage.setVisibility(VISIBLE);
                morePicText.setVisibility(GONE);
                // Height keeps the image's aspect ratio at full screen width, using integer math:
                // 1080 * 600 / 800 = 810. An image width of 0 falls back to wrapping the content
                // height.
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(activity.screenWidth, 
                        ((ImageItem) itemData.description.images.get(0)).width > 0 ? activity.screenWidth * ((ImageItem) itemData.description.images.get(0)).height / ((ImageItem) itemData.description.images.get(0)).width : android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                goodPicImage.setLayoutParams(params);
                // The first image is loaded at screen width with height 0, and the activity's icon
                // bitmap is shown until it arrives.
                activity.resourceLoader.loadImage(activity, 
                        ApiClient.getImageUrl(activity, ((ImageItem) itemData.description.images.get(0)).url, activity.screenWidth, 0), 
                        goodPicImage, activity.iconBitmap, activity.screenWidth, 0, null, 0);
            }else{
                goodPicImage.setVisibility(VISIBLE);
                morePicText.setVisibility(VISIBLE);
                // Same sizing and loading as the single-image case; only the "more pictures" link
                // is added.
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(activity.screenWidth, 
                        ((ImageItem) itemData.description.images.get(0)).width > 0 ? activity.screenWidth * ((ImageItem) itemData.description.images.get(0)).height / ((ImageItem) itemData.description.images.get(0)).width : android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                goodPicImage.setLayoutParams(params);
                activity.resourceLoader.loadImage(activity, 
                        ApiClient.getImageUrl(activity, ((ImageItem) itemData.description.images.get(0)).url, activity.screenWidth, 0), 
                        goodPicImage, activity.iconBitmap, activity.screenWidth, 0, null, 0);
                morePicText.setOnClickListener(new PicturesClickListener(this));
            }
        }
        
        //商品参数设置
        if(itemData.params != null && itemData.params.size() > 0){
            for(int i=0; i<itemData.params.size(); i++){
                if(i != 0){
                    View line = new View(activity);
                    line.setBackgroundColor(getResources().getColor(R.color.contentbg));
                    //顺序： leftMargin,topMargin,rightMargin,bottomMargin
                    android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    lineParams.setMargins(5, 5, 5, 5);
                    line.setLayoutParams(lineParams);
                    paramContainer.addView(line);
                }
                
                TextView textView1 = new TextView(activity);
                // Name is right-aligned with a trailing colon and the value left-aligned after
                // three spaces; both are cut to one line with an ellipsis. The row gives weight 3
                // to the name and 1 to the value.
                textView1.setText(((ParamItem) itemData.params.get(i)).name+":");
                textView1.setTextColor(getResources().getColor(R.color.listsummarycolor));
                textView1.setGravity(Gravity.RIGHT);
                textView1.setTextSize(14f);
                textView1.setMaxLines(1);
                textView1.setEllipsize(TextUtils.TruncateAt.END);
                android.widget.LinearLayout.LayoutParams textParams1 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 3);
                
                TextView textView2 = new TextView(activity);
                textView2.setText("   "+((ParamItem) itemData.params.get(i)).value);
                textView2.setTextColor(getResources().getColor(R.color.listsummarycolor));
                textView2.setGravity(Gravity.LEFT);
                textView2.setTextSize(14f);
                textView2.setMaxLines(1);
                textView2.setEllipsize(TextUtils.TruncateAt.END);
                android.widget.LinearLayout.LayoutParams textParams2 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                
                LinearLayout linear = new LinearLayout(activity);
                android.widget.LinearLayout.LayoutParams linearParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                linear.setLayoutParams(linearParams);
                linear.addView(textView1, textParams1);
                linear.addView(textView2, textParams2);
                paramContainer.addView(linear, linearParams);
            }
        }
        
        //商品推荐设置
        if(itemData.recommends != null && itemData.recommends.size() > 0){
            recommend1Layout.setVisibility(GONE);
            recommend2Layout.setVisibility(GONE);
            recommend3Layout.setVisibility(GONE);
            final ImageView for1 = (ImageView) recommend1Layout.findViewById(R.id.recommendGood);
            TextView for2 = (TextView) recommend1Layout.findViewById(R.id.recommendPrice);
            final ImageView for3 = (ImageView) recommend2Layout.findViewById(R.id.recommendGood);
            TextView for4 = (TextView) recommend2Layout.findViewById(R.id.recommendPrice);
            final ImageView for5 = (ImageView) recommend3Layout.findViewById(R.id.recommendGood);
            TextView for6 = (TextView) recommend3Layout.findViewById(R.id.recommendPrice);
            
            if(itemData.recommends.size() > 0){
                // Each slot is a third of the screen wide and tall, and the picture is 15 dp
                // shorter to leave room for the price; on a 1080 px screen the slot is 360 px
                // square.
                for1.getLayoutParams().width = activity.screenWidth/3;
                for1.getLayoutParams().height = activity.screenWidth/3 - DisplayUtil.dip2px(activity, 15);
                for2.getLayoutParams().width = activity.screenWidth/3;
                for1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                recommend1Layout.getLayoutParams().width = activity.screenWidth/3;
                recommend1Layout.getLayoutParams().height = activity.screenWidth/3;
                // The price is currency and amount joined with no space, for example "¥" + "19.90"
                // gives "¥19.90".
                for2.setText(((HotItem) itemData.recommends.get(0)).price.currency + ((HotItem) itemData.recommends.get(0)).price.amount);
                activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((HotItem) itemData.recommends.get(0)).picUrl, activity.screenWidth/3, 0), for1, activity.iconBitmap, activity.screenWidth/3, 0, null, 0);
                recommend1Layout.setVisibility(VISIBLE);
                recommend1Layout.setOnClickListener(new HotItemClickListener0(this));
            }
            
            if(itemData.recommends.size() >= 2){
                for3.getLayoutParams().width = activity.screenWidth/3;
                for3.getLayoutParams().height = activity.screenWidth/3 - DisplayUtil.dip2px(activity, 15);
                for4.getLayoutParams().width = activity.screenWidth/3;
                for3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                recommend2Layout.getLayoutParams().width = activity.screenWidth/3;
                recommend2Layout.getLayoutParams().height = activity.screenWidth/3;
                for4.setText(((HotItem) itemData.recommends.get(1)).price.currency + ((HotItem) itemData.recommends.get(1)).price.amount);
                activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((HotItem) itemData.recommends.get(1)).picUrl, activity.screenWidth/3, 0), for3, activity.iconBitmap, activity.screenWidth/3, 0, null, 0);
                recommend2Layout.setVisibility(VISIBLE);
                recommend2Layout.setOnClickListener(new HotItemClickListener1(this));
            }
            
            if(itemData.recommends.size() >= 3){
                for5.getLayoutParams().width = activity.screenWidth/3;
                for5.getLayoutParams().height = activity.screenWidth/3 - DisplayUtil.dip2px(activity, 15);
                for6.getLayoutParams().width = activity.screenWidth/3;
                for5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                recommend3Layout.getLayoutParams().width = activity.screenWidth/3;
                recommend3Layout.getLayoutParams().height = activity.screenWidth/3;
                for6.setText(((HotItem) itemData.recommends.get(2)).price.currency + ((HotItem) itemData.recommends.get(2)).price.amount);
                activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((HotItem) itemData.recommends.get(2)).picUrl, activity.screenWidth/3, 0), for5, activity.iconBitmap, activity.screenWidth/3, 0, null, 0);
                recommend3Layout.setVisibility(VISIBLE);
                recommend3Layout.setOnClickListener(new HotItemClickListener2(this));
            }
        }else
        {
            relateGoodLayout.setVisibility(View.GONE);
        }
        // Goods sold elsewhere carry their own buy action (itemData.action, which the outer buy
        // button runs): they switch to the outer layout, which hides the inner detail panels and
        // shows the source and price. goods.price must be non-null on this path.
        if(itemData.action.actionType != 0)
        {
            outerLayout.setVisibility(View.VISIBLE);
            innerLayout.setVisibility(View.GONE);
            innerLayout1.setVisibility(View.GONE);
            innerLayout3.setVisibility(View.GONE);
            paramLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
            paramContainer.setVisibility(View.GONE);
            sourceText.setText(itemData.detail.source);
            outerPriceText.setText(itemData.detail.price.currency+itemData.detail.price.amount);
        }

        //店铺信息
        if(itemData.shop != null){
            shopNameText.setText(itemData.shop.name);
            shopNameText.setOnClickListener(new ViewUserHomeListener(this));
            if(!itemData.shop.signature.equals(""))
            {
                shopCommentText.setVisibility(View.VISIBLE);
                shopCommentText.setText(itemData.shop.signature);
            }
            else
            {
                shopCommentText.setVisibility(View.GONE);
            }

            // The avatar is requested and shown as a 64 dp square, converted to pixels for this
            // screen.
            int imgSz = DisplayUtil.dip2px(activity, 64);
            activity.resourceLoader.loadImage(activity, ApiClient.getImageUrl(activity, itemData.shop.avatar, imgSz, imgSz), shopPicImage, activity.iconBitmap, imgSz, imgSz, null, 0);
            // A shop that joined the sale shows the second message layout and the "from" link;
            // otherwise the plain message layout is shown with its own listener.
            if(itemData.shop.joinedInSale)
            {
                joinInSaleLayout.setVisibility(View.VISIBLE);
                msgLayout.setVisibility(View.GONE);
                fromText.setText(itemData.shop.fromName);
                message2Layout.setOnClickListener(new NetworkCheckedLinkListener(this));
                fromText.setOnClickListener(new ViewFansListener(this));
            }
            else
            {
                joinInSaleLayout.setVisibility(View.GONE);
                msgLayout.setVisibility(View.VISIBLE);
                msgLayout.setOnClickListener(new NetworkCheckedActionListener(this));
            }
            enterShopLayout.setOnClickListener(new ShopDetailClickListener(this));

        }
        
        // Passes the header data to the activity with a null list, after the page body is filled.
        activity.showHeaderAndList(itemData.headerData, null);
    }

    /**
     * Handles only the follow area; the listener is attached in bind() for logged-in users only.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_layout:
                // 已关注该店铺则取消关注，否则添加关注
                if (itemData.shop.followed) {
                    new Thread(new UnfollowTask(this)).start();
                } else {
                    new Thread(new FollowTask(this)).start();
                }
                break;
        }
    }

    /**
     * Below 10 likes the label reads "like"; from 10 to 999 it shows the number; above 999 it
     * shows "999+". For example 42 shows "42" and 1500 shows "999+".
     */
    private void updateLikeAndFavText() {
        // 当大于等于10人喜欢本商品时，就显示人数
        if (itemData.detail.likeCount >= 10) {
            if (itemData.detail.likeCount > 999) {
                likeText.setText("999+");
            } else {
                likeText.setText(itemData.detail.likeCount + "");
            }
        } else {
            likeText.setText(R.string.like);
        }

        // Rebuilds the "total liked" text with only the count colored: the span runs from the end
        // of the prefix over the digits, so for 42 it covers two characters.
        String mm = getResources().getString(R.string.totalof);
        String count = "" + itemData.detail.likeCount;
        SpannableString sp5 = new SpannableString(mm + count
                + getResources().getString(R.string.peplelike));
        sp5.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)),
                mm.length(), mm.length() + count.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        favNumText.setText(sp5);
    }

    /**
     * 更新对应SKU选择的库存信息 及 价格
     */
    private void updateSelectedSku() {
        if (selectedSkuIndex != -1) {
            if(itemData.detail.hasSubSku)
            {
                // Enables only second-level values that have a SKU for this first value, clicks
                // the first enabled one (running its check listener), then rebuilds the row so the
                // checked mark follows selectedSubSkuIndex.
                updateSubSkuEnabled();
                for (int i = 0; i < subSkuButtons.length; i++) {
                    if (subSkuButtons[i].isEnabled()) {
                        selectedSubSkuIndex = i;
                        subSkuButtons[i].performClick();
                        break;
                    }
                }
                addSubSkuButtons(subSkuFlowLayout, itemData.detail.subSkuValues);
                // The rebuild creates new buttons that start enabled, so the availability check
                // has to run again.
                updateSubSkuEnabled();
            }

            // Stock, max, price and id are updated only when a complete choice exists; with a
            // second level but no enabled value on the first call, selectedSubSkuIndex stays -1
            // and nothing changes here.
            if (selectedSubSkuIndex != -1 || !itemData.detail.hasSubSku) {
                // 库存
                // 刷新对应的库存值
                storageText.setText(activity.getString(R.string.shopstorage).replace("#",
                        String.valueOf(itemData.detail.skus[selectedSkuIndex * (itemData.detail.hasSubSku ? itemData.detail.subSkuValues.size() : 1) + (itemData.detail.hasSubSku ? selectedSubSkuIndex : 0)].stock)));
                // 刷新可选择的max值
                quantityRange.setMax(itemData.detail.skus[selectedSkuIndex * (itemData.detail.hasSubSku ? itemData.detail.subSkuValues.size() : 1) + (itemData.detail.hasSubSku ? selectedSubSkuIndex : 0)].stock);
                // 价格
                unitPrice = Double.parseDouble(itemData.detail.skus[selectedSkuIndex * (itemData.detail.hasSubSku ? itemData.detail.subSkuValues.size() : 1) + (itemData.detail.hasSubSku ? selectedSubSkuIndex : 0)].price);
                // Shows the total for the current quantity with two decimals: a unit price of 12.5
                // and quantity 3 shows the currency then "37.50". The chosen skus slot must be
                // non-null.
                priceText.setText(itemData.detail.price.currency + String.format("%.2f", unitPrice * quantityRange.getQuantity()));
                // SKUID
                selectedSkuId = itemData.detail.skus[selectedSkuIndex * (itemData.detail.hasSubSku ? itemData.detail.subSkuValues.size() : 1) + (itemData.detail.hasSubSku ? selectedSubSkuIndex : 0)].id;
            }
        } else {
            // 刷新可选择的max值
            quantityRange.setMax(99999);
            // 价格
            unitPrice = Double.parseDouble(itemData.detail.price.amount);
            priceText.setText(itemData.detail.price.currency + String.format("%.2f", unitPrice * quantityRange.getQuantity()));
            // SKUID,-1表示没有使用SKU
            selectedSkuId = -1;
        }

    }

    /**
     * 设置SKU按钮上的可选择属性
     */
    private void updateSubSkuEnabled() {
        for (int i = 0; i < itemData.detail.subSkuValues.size(); i++) {
            if (itemData.detail.skus[selectedSkuIndex * itemData.detail.subSkuValues.size() + i] == null) {
                subSkuButtons[i].setEnabled(false);
            } else {
                subSkuButtons[i].setEnabled(true);
            }
        }
    }

    /**
     * Appends one bordered button per value, without clearing the layout first, and checks the
     * first one, setting selectedSkuIndex to 0. For an empty list nothing is checked and the index
     * is unchanged.
     */
    private void addSkuButtons(FlowLayout flowLayout, List<String> list) {
        flowLayout.setPAD_H(DisplayUtil.dip2px(activity, 5));
        flowLayout.setPAD_V(DisplayUtil.dip2px(activity, 5));
        for (int i = 0; i < list.size(); i++) {
            // 自定义sku控件
            final MyBorderTextView button = new MyBorderTextView(activity);
            button.setText(list.get(i));
            button.setGravity(Gravity.CENTER_HORIZONTAL);
            button.setPadding(30, 10, 30, 10);
            if (i == 0) {
                button.setChecked(true);
                selectedSkuIndex = i;
                button.invalidate();
            }
            // 加入sku选择按钮监听事件
            button.setOnClickListener(new SkuClickListener(this));
            flowLayout.addView(button);
            // 加入按钮对象数组中
            skuButtons[i] = button;
        }
    }
    
    /**
     * Clears the layout first, so calling it again replaces the buttons and the entries of
     * subSkuButtons. The button at selectedSubSkuIndex is drawn checked; none is checked while the
     * index is -1.
     */
    private void addSubSkuButtons(FlowLayout flowLayout, List<String> list) {
        flowLayout.removeAllViews();
        flowLayout.setPAD_H(DisplayUtil.dip2px(activity, 5));
        flowLayout.setPAD_V(DisplayUtil.dip2px(activity, 5));
        for (int i = 0; i < list.size(); i++) {
            // 自定义sku控件
            final MyBorderTextView button = new MyBorderTextView(activity);
            button.setText(list.get(i));
            button.setTextColor(Color.BLUE);
            button.setGravity(Gravity.CENTER_HORIZONTAL);
            button.setPadding(30, 10, 30, 10);
            if (selectedSubSkuIndex != -1 && i == selectedSubSkuIndex) {
                button.setChecked(true);
                button.invalidate();
            }
            // 加入sku选择按钮监听事件
            button.setOnClickListener(new SkuCheckListener(this));
            flowLayout.addView(button);
            // 加入按钮对象数组中
            subSkuButtons[i] = button;
        }
    }

    /**
     * Adds one text tag per discount title, without clearing the layout first; the tags get no
     * click listener.
     */
    private void addDiscountTags(FlowLayout flowLayout, List<DiscountItem> list) {
        flowLayout.setPAD_H(DisplayUtil.dip2px(activity, 5));
        flowLayout.setPAD_V(DisplayUtil.dip2px(activity, 5));
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i).title;
            TextView button = new TextView(activity);
            button.setText(text);
            button.setTextColor(activity.getResources().getColor(R.color.ShopDiscountTxtColor));
            button.setBackgroundResource(R.drawable.bg_button_discount);
            button.setGravity(8);
            button.setPadding(10, 5, 10, 5);
            flowLayout.addView(button);
        }
    }
    
    /**
     * 设置具体选项的内容
     */
    public void setTab(int index){
        currentTab = index;
        switch (currentTab) {
        case 0:
            commentSelectLine.setVisibility(View.VISIBLE);
            detailSelectLine.setVisibility(View.GONE);
            propertySelectLine.setVisibility(View.GONE);
            commentLayout.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
            paramContainer.setVisibility(View.GONE);
            inputCommentLayout.setVisibility(View.VISIBLE);
            // Needs commentData and its comment list to be non-null; an empty list hides the
            // comment panel and shows the "no comments" message.
            if(itemData.commentData.comments.size() == 0){
                commentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setGravity(Gravity.CENTER);
                errorText.setText(R.string.shoperror5);
            } else {
                commentLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
            }
            
            commentTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
            detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
            propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
            break;
        case 1:
            commentSelectLine.setVisibility(View.GONE);
            detailSelectLine.setVisibility(View.VISIBLE);
            propertySelectLine.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            paramContainer.setVisibility(View.GONE);
            inputCommentLayout.setVisibility(View.GONE);
            // The description counts as present when its content is non-empty or it has at least
            // one image; otherwise the error panel shows the "no description" message.
            if(itemData.description != null && (!itemData.description.content.equals("") || (itemData.description.images != null && itemData.description.images.size() > 0))) {
                errorLayout.setVisibility(View.GONE);
                descLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setGravity(Gravity.CENTER);
                descLayout.setVisibility(View.GONE);
                errorText.setText(R.string.shoperror1);
            }
            commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
            detailTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
            propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
            break;
        case 2:
            commentSelectLine.setVisibility(View.GONE);
            detailSelectLine.setVisibility(View.GONE);
            propertySelectLine.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
            descLayout.setVisibility(View.GONE);
            paramContainer.setVisibility(View.VISIBLE);
            inputCommentLayout.setVisibility(View.GONE);
            
            // A null or empty parameter list swaps the parameter panel for the "no parameters"
            // message.
            if(itemData.params != null && itemData.params.size() > 0){
                errorLayout.setVisibility(View.GONE);
                paramContainer.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setGravity(Gravity.CENTER);
                paramContainer.setVisibility(View.GONE);
                errorText.setText(R.string.shoperror2);
            }
            
            commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
            detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
            propertyTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
            break;
        default:
            break;
        }
    }
}
