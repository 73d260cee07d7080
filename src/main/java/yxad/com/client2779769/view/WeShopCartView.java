package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.CartItem2;
import unnamed.DialogDismissListener2;
import unnamed.DisplayUtil;
import unnamed.OrderCartLoadTask;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartLoadTask;
import unnamed.ShopCartRefreshTask;
import unnamed.ShopCartResultHandler;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 购物车：shops and their goods in one list (ShopCartAdapter), rows checked one by one, per shop
 * or all at once; the footer shows the total of the checked rows and settles them in the order
 * cart (action 200008).
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {

	/** The adapter of the shown cart; ShopCartRefreshTask replaces it on every load. */
	private static ShopCartAdapter cartAdapter;

	/** Row index to checked; kept in step with the rows' checked flags by the listeners. */
	public HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();
	/** The same map as ShopCartAdapter fills it for a new list: every row unchecked. */
	public HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

	private BaseActivity activity;
	private ApiResult cartResult;
	private ArrayList<CartItem2> cartItems = new ArrayList<CartItem2>();
	private ListView goodsList;
	private TextView totalText;
	private ImageView checkAllIcon;
	private Double totalPrice = Double.valueOf(0);
	/** Set when check-all was used. */
	private boolean allSelected = false;
	private Dialog numDialog;
	/** Row whose quantity is being edited; -1 for none. */
	private int editPosition = -1;
	/** The quantity chosen in the dialog, and the row's quantity when the edit began. */
	private int editNum, currentNum;
	private Handler handler = new Handler();

	public WeShopCartView(Context context) {
		super(context);
		inflate(context, R.layout.shop_cart, this);
	}

	public final void init(BaseActivity activity, ApiResult cart) {
		this.activity = activity;
		this.cartResult = cart;
		goodsList = (ListView) findViewById(R.id.lvGoods);
		totalText = (TextView) findViewById(R.id.txtTotal);
		checkAllIcon = (ImageView) findViewById(R.id.chkAll);
		checkAllIcon.setOnClickListener(this);
		findViewById(R.id.btnSettle).setOnClickListener(this);
		activity.titleView.setText(R.string.op_cart_title);
		// Request 60123 (the order cart) and 60234 come back here.
		activity.setActivityResultListener(new ShopCartResultHandler(this));
		new ShopCartRefreshTask(this).run();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.chkAll) {
			checkAll(!isAllChecked(this));
		} else if (v.getId() == R.id.btnSettle) {
			settle();
		}
	}

	/** Checks or unchecks every row and recomputes the total from the goods rows. */
	private void checkAll(boolean checked) {
		allSelected = checked;
		double total = 0;
		checkStates.clear();
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem2 item = cartItems.get(i);
			item.checked = checked;
			checkStates.put(Integer.valueOf(i), Boolean.valueOf(checked));
			if (checked && item.goods != null) {
				total += Double.parseDouble(item.goods.price) * item.quantity;
			}
		}
		totalPrice = Double.valueOf(total);
		totalText.setText("" + DisplayUtil.formatMoney(total));
		checkAllIcon.setImageDrawable(getResources().getDrawable(
				checked ? R.drawable.icon_checked : R.drawable.icon_unchecked));
		if (cartAdapter != null) {
			cartAdapter.notifyDataSetChanged();
		}
	}

	/** Opens the order cart for the checked goods rows, e.g. "CartID=3,5". */
	private void settle() {
		StringBuilder ids = new StringBuilder();
		for (CartItem2 item : cartItems) {
			if (item.checked && item.goods != null) {
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(item.cartId);
			}
		}
		if (ids.length() == 0) {
			showError(this, activity, activity.getString(R.string.op_cart_select));
			return;
		}
		ActionItem item = new ActionItem();
		item.actionType = 200008;
		item.actionParam = "CartID=" + ids;
		item.keepHistory = true;
		// Mode 1 opens it for request 60123; a submitted order answers 10009 and the cart reloads.
		new OrderCartLoadTask(activity, item, 1, null, null, null).execute();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static ApiResult getCartResult(WeShopCartView view) {
		return view.cartResult;
	}

	public static void setCartResult(WeShopCartView view, ApiResult result) {
		view.cartResult = result;
	}

	/** Builds the list from the stored cart result on the UI thread. */
	public static void showCartResult(WeShopCartView view) {
		view.handler.post(new ShopCartRefreshTask(view));
	}

	/** Loads the cart again on a worker thread, then shows it. */
	public static void reloadCart(WeShopCartView view) {
		view.totalPrice = Double.valueOf(0);
		new Thread(new ShopCartLoadTask(view)).start();
	}

	public static ArrayList<CartItem2> getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static void setCartItems(WeShopCartView view, ArrayList<CartItem2> items) {
		view.cartItems = items;
	}

	public static ShopCartAdapter getAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(ShopCartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static ListView getGoodsListView(WeShopCartView view) {
		return view.goodsList;
	}

	public static TextView getTotalView(WeShopCartView view) {
		return view.totalText;
	}

	public static Double getTotalPrice(WeShopCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopCartView view, Double price) {
		view.totalPrice = price;
	}

	public static ImageView getCheckAllIcon(WeShopCartView view) {
		return view.checkAllIcon;
	}

	/** True when there are rows and every one is checked. */
	public static boolean isAllChecked(WeShopCartView view) {
		if (view.cartItems.size() == 0) {
			return false;
		}
		for (CartItem2 item : view.cartItems) {
			if (!item.checked) {
				return false;
			}
		}
		return true;
	}

	public static boolean isAllSelected(WeShopCartView view) {
		return view.allSelected;
	}

	public static void setAllSelected(WeShopCartView view, boolean selected) {
		view.allSelected = selected;
	}

	public static Dialog getNumDialog(WeShopCartView view) {
		return view.numDialog;
	}

	public static void setNumDialog(WeShopCartView view, Dialog dialog) {
		view.numDialog = dialog;
	}

	public static int getEditPosition(WeShopCartView view) {
		return view.editPosition;
	}

	public static void setEditPosition(WeShopCartView view, int position) {
		view.editPosition = position;
	}

	public static int getEditNum(WeShopCartView view) {
		return view.editNum;
	}

	public static void setEditNum(WeShopCartView view, int num) {
		view.editNum = num;
	}

	/** The row's quantity when the edit began; also the dialog's starting value. */
	public static void setCurrentNum(WeShopCartView view, int num) {
		view.currentNum = num;
		view.editNum = num;
	}

	public static int getPrevNumValue(WeShopCartView view) {
		return view.currentNum;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	public static void showError(WeShopCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNeutralButton(R.string.close, new DialogDismissListener2(view)).show();
	}
}
