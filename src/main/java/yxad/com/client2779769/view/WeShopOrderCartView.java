package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CartAdapter;
import unnamed.CartAddressClickListener;
import unnamed.CartAddressResultHandler;
import unnamed.CartConfirmInfo;
import unnamed.CartItem;
import unnamed.CartPayClickListener;
import unnamed.CartShippingTask;
import unnamed.CartSubmitClickListener;
import unnamed.DismissDialogListener6;
import unnamed.LoadingDialog;
import unnamed.OrderMessage;
import unnamed.ReceiverInfo;
import unnamed.ShippingEntry;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 确认订单（购物车）：the receiver address, the checked cart goods grouped by shop with a message box
 * and the shipping of each shop, the order total, and the submit button.
 */
public class WeShopOrderCartView extends LinearLayout {

	/** The shipping rows of each shop, indexed by CartItem.discountKey. */
	public ArrayList<ArrayList<ShippingEntry>> shopGroups = new ArrayList<ArrayList<ShippingEntry>>();
	/** One message per shop; type is the shop's seller id. */
	public ArrayList<OrderMessage> orderMessages = new ArrayList<OrderMessage>();

	private BaseActivity activity;
	private CartConfirmInfo cartInfo;
	private ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
	private CartAdapter adapter;
	private LoadingDialog progressDialog;
	private TextView receiverText, addressText, noAddressText, totalPriceText;
	/** The receiver whose shipping was last asked for; sent with the order. */
	private long receiverId;
	/** The cart ids of the order, e.g. "3,5", from the "CartID" of the request. */
	private String cartId = "";
	private String sellerCommentQuery = "";
	private String extraQuery = "";
	private double goodsTotal;
	private double totalPrice;
	private Handler handler = new Handler();

	public WeShopOrderCartView(Context context) {
		super(context);
		inflate(context, R.layout.shop_order_cart, this);
	}

	public final void init(BaseActivity activity, CartConfirmInfo cartInfo) {
		this.activity = activity;
		this.cartInfo = cartInfo;
		progressDialog = LoadingDialog.create(activity);
		receiverText = (TextView) findViewById(R.id.receivername);
		addressText = (TextView) findViewById(R.id.receivernaddress);
		noAddressText = (TextView) findViewById(R.id.emptyHint);
		totalPriceText = (TextView) findViewById(R.id.txtTotal);
		activity.titleView.setText(R.string.op_order_title);
		String param = activity.getIntent().getStringExtra("ActionParam");
		if (param != null) {
			for (String pair : param.split("&")) {
				if (pair.startsWith("CartID=")) {
					cartId = pair.substring("CartID=".length());
				}
			}
		}
		// The server's own address action, if it gives one, else the address picker.
		if (cartInfo.addressAction != null) {
			findViewById(R.id.layout_info).setOnClickListener(new CartAddressClickListener(this));
		} else {
			findViewById(R.id.layout_info).setOnClickListener(new CartPayClickListener(this));
		}
		if (cartInfo.receiverAddress != null) {
			showReceiver(cartInfo.receiverAddress);
		} else {
			receiverText.setVisibility(GONE);
			addressText.setVisibility(GONE);
			noAddressText.setVisibility(VISIBLE);
		}
		// Per shop: its header row with an order message (type = seller id) and one shipping row
		// (named by the shop's first goods, as the shipping quote is), then its goods rows.
		for (ArrayList<CartItem> shop : cartInfo.shops) {
			CartItem header = shop.get(0);
			OrderMessage message = new OrderMessage(this);
			message.type = header.sellerId;
			orderMessages.add(message);
			ShippingEntry shipping = new ShippingEntry(this);
			shipping.itemId = shop.size() > 1 ? shop.get(1).itemId : 0;
			shipping.price = activity.getString(R.string.shippingprice);
			ArrayList<ShippingEntry> group = new ArrayList<ShippingEntry>();
			group.add(shipping);
			shopGroups.add(group);
			cartItems.add(header);
			for (int i = 1; i < shop.size(); i++) {
				shop.get(i).discountKey = shopGroups.size() - 1;
				cartItems.add(shop.get(i));
			}
			goodsTotal += header.totalPrice;
		}
		totalPrice = goodsTotal;
		totalPriceText.setText(getCurrencySymbol(this) + String.format("%.2f", totalPrice));
		adapter = new CartAdapter(this, cartItems, activity);
		((ListView) findViewById(R.id.lvGoods)).setAdapter(adapter);
		CartAddressResultHandler resultHandler = new CartAddressResultHandler(this, adapter);
		activity.setActivityResultListener(resultHandler);
		// The shipping to the address the order starts with, as after picking one.
		if (cartInfo.receiverAddress != null) {
			new Thread(new CartShippingTask(resultHandler, cartInfo.receiverAddress)).start();
		}
		findViewById(R.id.btnSettle).setOnClickListener(new CartSubmitClickListener(this));
	}

	private void showReceiver(ReceiverInfo receiver) {
		receiverId = receiver.id;
		String number = !receiver.mobile.equals("") ? receiver.mobile : receiver.phone;
		receiverText.setText(activity.getString(R.string.receiver) + " " + receiver.name + "  " + number);
		addressText.setText(receiver.address);
		noAddressText.setVisibility(GONE);
	}

	/** Shows a shop's shipping rows, e.g. "运费 8.00". */
	public final void fillDiscountLayout(List entries, LinearLayout layout) {
		layout.removeAllViews();
		if (entries == null) {
			return;
		}
		for (Object o : entries) {
			ShippingEntry entry = (ShippingEntry) o;
			TextView text = new TextView(getContext());
			text.setText((entry.price == null ? "" : entry.price) + " "
					+ (entry.priceLabel == null ? "" : entry.priceLabel));
			layout.addView(text);
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static CartConfirmInfo getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static TextView getReceiverText(WeShopOrderCartView view) {
		return view.receiverText;
	}

	public static TextView getAddressText(WeShopOrderCartView view) {
		return view.addressText;
	}

	public static TextView getNoAddressText(WeShopOrderCartView view) {
		return view.noAddressText;
	}

	public static TextView getTotalPriceView(WeShopOrderCartView view) {
		return view.totalPriceText;
	}

	/**
	 * The address picked on the address screen becomes the order's receiver (only its id is
	 * known here), which CartSubmitClickListener and CartPayClickListener check.
	 */
	public static void setAddressId(WeShopOrderCartView view, long id) {
		if (view.cartInfo.receiverAddress == null || view.cartInfo.receiverAddress.id != id) {
			view.cartInfo.receiverAddress = new ReceiverInfo();
			view.cartInfo.receiverAddress.id = (int) id;
		}
		view.cartInfo.hasAddress = true;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartId;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.getResources().getString(R.string.yuan);
	}

	/** The goods total without shipping. */
	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	public static double getTotalPrice(WeShopOrderCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderCartView view, double price) {
		view.totalPrice = price;
	}

	public static void addToTotalPrice(WeShopOrderCartView view, double amount) {
		view.totalPrice += amount;
	}

	/** Adds "&sellerComment_<shop>=<text>" to the submit's comment part. */
	public static void appendSellerComment(WeShopOrderCartView view, String comment) {
		view.sellerCommentQuery += comment;
	}

	public static String getSellerCommentQuery(WeShopOrderCartView view) {
		return view.sellerCommentQuery;
	}

	/** Further submit parameters; none yet. */
	public static String getExtraQuery(WeShopOrderCartView view) {
		return view.extraQuery;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNeutralButton(R.string.close, new DismissDialogListener6(view)).show();
	}
}
