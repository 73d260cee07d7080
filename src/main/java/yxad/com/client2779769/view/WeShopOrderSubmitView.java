/*
 * Confirms a one-item order. init fills the receiver, goods, fee and delivery rows from the
 * OrderSubmitResult and wires the address, quantity, submit and optional action buttons to their
 * listeners. The first total comes from the price, buy count, discount and freight that arrive
 * with the order. After that, the listeners work on the shared fields (newCount, countChanged,
 * freight, discount, totalPrice, areaId, comment) through the static accessors and redraw the
 * texts themselves. The delivery choice is handled here: onClick lists the choices and stores the
 * picked detail, and getDeliver hands it to the submit.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AddressClickListener;
import unnamed.AddressResultHandler;
import unnamed.ConfirmClickListener;
import unnamed.DismissDialogListener5;
import unnamed.LoadingDialog;
import unnamed.OrderFeeResponse;
import unnamed.OrderSubmitGoods;
import unnamed.OrderSubmitResult;
import unnamed.ReceiverInfo;
import unnamed.ShopCountClickListener;
import unnamed.SubmitInfo;
import unnamed.SubmitOrderClickListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 确认订单（单件商品）：the receiver address, the goods with its quantity (changed in a dialog,
 * ShopCountClickListener), a comment to the seller, the fees, the total and the submit button.
 * total = price × quantity − discount + freight. The delivery is chosen from the order's choices.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {

	private BaseActivity activity;
	private OrderSubmitResult order;
	private OrderSubmitGoods goods;
	private OrderFeeResponse feeResponse;
	private LoadingDialog progressDialog;
	private Dialog countDialog;
	private View receiverLayout;
	private TextView receiverNameText, receiverPhoneText, receiverAddressText, noAddressText;
	private TextView countText, totalPriceText, deliverText;
	private EditText commentInput;
	/**
	 * Area of the shown receiver, set by showReceiver; it stays 0 when the order starts without an
	 * address, until setAreaId is called.
	 */
	private int areaId;
	/** The quantity chosen in the dialog; it becomes goods.buyCount once its fees came back. */
	private int newCount;
	/**
	 * Changed only through setCountChanged; init leaves it false.
	 */
	private boolean countChanged;
	/**
	 * All three start at 0; freight and discount stay 0 when the order carries no amount for them.
	 */
	private double freight, discount, totalPrice;
	/**
	 * Starts empty; init never reads commentInput into it, only setComment changes it.
	 */
	private String comment = "";
	/** The delivery choices (text shown, detail sent as deliver) and the chosen one; "" for the shop's default. */
	private ArrayList<SubmitInfo> delivers = new ArrayList<SubmitInfo>();
	private String deliver = "";
	/**
	 * Bound to the thread that constructs the view; listeners get it through getHandler to post UI
	 * work back.
	 */
	private Handler handler = new Handler();

	public WeShopOrderSubmitView(Context context) {
		super(context);
		inflate(context, R.layout.shop_order_submit, this);
	}

	public final void init(BaseActivity activity, OrderSubmitResult order) {
		this.activity = activity;
		this.order = order;
		// goods is the same object as order.goods, so a buyCount written through one is seen
		// through the other.
		this.goods = order.goods;
		progressDialog = LoadingDialog.create(activity);
		receiverLayout = findViewById(R.id.layout_info);
		receiverNameText = (TextView) findViewById(R.id.receivername);
		receiverPhoneText = (TextView) findViewById(R.id.receivertel);
		receiverAddressText = (TextView) findViewById(R.id.receivernaddress);
		noAddressText = (TextView) findViewById(R.id.emptyHint);
		countText = (TextView) findViewById(R.id.num);
		totalPriceText = (TextView) findViewById(R.id.txtTotal);
		commentInput = (EditText) findViewById(R.id.txtComment);
		deliverText = (TextView) findViewById(R.id.shippingType);
		activity.titleView.setText(R.string.op_order_title);

		// Without an address, all three receiver texts hide and only the empty hint shows.
		if (order.address != null) {
			showReceiver(order.address);
		} else {
			receiverNameText.setVisibility(GONE);
			receiverPhoneText.setVisibility(GONE);
			receiverAddressText.setVisibility(GONE);
			noAddressText.setVisibility(VISIBLE);
		}
		((TextView) findViewById(R.id.Title)).setText(goods.title);
		((TextView) findViewById(R.id.SkuFullName)).setText(goods.skuFullName);
		((TextView) findViewById(R.id.Price)).setText(getCurrency(this) + goods.price.amount);
		countText.setText("" + goods.buyCount);
		newCount = goods.buyCount;
		// The first fees, for the address the order starts with.
		if (order.freight != null && order.freight.item != null && !order.freight.item.amount.equals("")) {
			// An amount is parsed only when the whole chain is present and its text is non-empty;
			// a non-numeric text makes Double.parseDouble throw NumberFormatException.
			freight = Double.parseDouble(order.freight.item.amount);
		}
		if (order.discount != null && order.discount.item != null && !order.discount.item.amount.equals("")) {
			discount = Double.parseDouble(order.discount.item.amount);
		}
		// Example: price "12.50", count 2, discount 3 and freight 8 give 12.5 × 2 − 3 + 8 = 30.0,
		// shown as the currency text followed by "30.00".
		totalPrice = Double.parseDouble(goods.price.amount) * goods.buyCount - discount + freight;
		// String.format uses the default locale here, so some locales show a comma as the decimal
		// mark.
		totalPriceText.setText(getCurrency(this) + String.format("%.2f", totalPrice));

		// Each choice is a pair: element 0 is the shown text and element 1 is the detail that is
		// sent. An array shorter than two throws ArrayIndexOutOfBoundsException.
		for (String[] choice : order.delivers) {
			SubmitInfo info = new SubmitInfo(this);
			info.text = choice[0];
			info.detail = choice[1];
			delivers.add(info);
		}
		// The first choice is preselected, and only then does the row take clicks, so the picker
		// never opens on an empty list.
		if (delivers.size() > 0) {
			deliverText.setText(delivers.get(0).text);
			deliver = delivers.get(0).detail;
			deliverText.setOnClickListener(this);
		} else {
			// Without choices the row hides and deliver keeps its initial value.
			deliverText.setVisibility(GONE);
		}

		receiverLayout.setOnClickListener(new AddressClickListener(this));
		countText.setOnClickListener(new ShopCountClickListener(this));
		findViewById(R.id.btnSettle).setOnClickListener(new SubmitOrderClickListener(this));
		// The order's own action, when the server gives one.
		TextView actionButton = (TextView) findViewById(R.id.actionbtn);
		// The extra button appears only when the order carries an action, and it uses that
		// action's title.
		if (order.action != null) {
			actionButton.setText(order.action.title);
			actionButton.setVisibility(VISIBLE);
			actionButton.setOnClickListener(new ConfirmClickListener(this));
		} else {
			actionButton.setVisibility(GONE);
		}
		activity.setActivityResultListener(new AddressResultHandler(this));
	}

	/** The delivery row: a list of the choices; the picked one is shown and sent. */
	@Override
	public void onClick(View v) {
		// The titles are copied in list order, so the index the dialog returns (which) points
		// straight into delivers.
		String[] texts = new String[delivers.size()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = delivers.get(i).text;
		}
		new AlertDialog.Builder(activity).setTitle(R.string.op_deliver_title)
				.setItems(texts, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the chosen detail and the row text change; no fee or total is
						// recomputed here.
						deliver = delivers.get(which).detail;
						deliverText.setText(delivers.get(which).text);
					}
				}).show();
	}

	/**
	 * The row shows mobile unless it is the empty string, and then phone instead.
	 */
	private void showReceiver(ReceiverInfo receiver) {
		areaId = receiver.areaId;
		receiverNameText.setText(receiver.name);
		receiverPhoneText.setText(!receiver.mobile.equals("") ? receiver.mobile : receiver.phone);
		receiverAddressText.setText(receiver.address);
		noAddressText.setVisibility(GONE);
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderSubmitResult getOrder(WeShopOrderSubmitView view) {
		return view.order;
	}

	public static OrderSubmitGoods getGoods(WeShopOrderSubmitView view) {
		return view.goods;
	}

	/**
	 * Reads the live goods count rather than newCount, so the value changes only once buyCount is
	 * updated.
	 */
	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.goods.buyCount;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.receiverAddressText;
	}

	public static TextView getNoAddressText(WeShopOrderSubmitView view) {
		return view.noAddressText;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static TextView getTotalPriceText(WeShopOrderSubmitView view) {
		return view.totalPriceText;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	/** The id of the order's receiver address (order.address), 0 while there is none. */
	public static long getAddressId(WeShopOrderSubmitView view) {
		return view.order.address == null ? 0 : view.order.address.id;
	}

	/**
	 * The address picked on the address screen becomes the order's receiver (only its id is
	 * known here), which SubmitOrderClickListener and AddressClickListener check.
	 */
	public static void setAddressId(WeShopOrderSubmitView view, long id) {
		// The address is replaced only when the id differs, so picking the same address keeps its
		// loaded fields; a new one carries nothing but the id.
		if (view.order.address == null || view.order.address.id != id) {
			view.order.address = new ReceiverInfo();
			// The cast keeps only the low 32 bits, so an id outside int range would not survive.
			view.order.address.id = (int) id;
		}
		// Set even when the existing address object was kept.
		view.order.hasAddress = true;
	}

	public static int getAreaId(WeShopOrderSubmitView view) {
		return view.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView view, int id) {
		view.areaId = id;
	}

	public static int getNewCount(WeShopOrderSubmitView view) {
		return view.newCount;
	}

	public static void setNewCount(WeShopOrderSubmitView view, int count) {
		view.newCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	public static void setFeeResponse(WeShopOrderSubmitView view, OrderFeeResponse response) {
		view.feeResponse = response;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderSubmitView view, double freight) {
		view.freight = freight;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double discount) {
		view.discount = discount;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView view, double price) {
		view.totalPrice = price;
	}

	/**
	 * addToTotal and subtractFromTotal change only the number; the caller must redraw
	 * totalPriceText.
	 */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.totalPrice += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.totalPrice -= amount;
	}

	/**
	 * The currency text read from resources, put in front of every shown price.
	 */
	public static String getCurrency(WeShopOrderSubmitView view) {
		return view.getResources().getString(R.string.yuan);
	}

	public static String getComment(WeShopOrderSubmitView view) {
		return view.comment;
	}

	public static void setComment(WeShopOrderSubmitView view, String comment) {
		view.comment = comment;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.deliver;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	/**
	 * Builds and shows the dialog at once, so a caller on a worker thread must post it through
	 * getHandler first.
	 */
	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNeutralButton(R.string.close, new DismissDialogListener5(view)).show();
	}
}
