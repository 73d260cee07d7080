package yxad.com.client2779769;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PayClickListener;
import unnamed.PayMethodAdapter;
import unnamed.PayMethodItem;
import unnamed.PayResponse;
import unnamed.PayResultHandler2;

/**
 * 订单支付：pays the submitted order(s) with a chosen pay type (PayMethodAdapter, PayOrderTask).
 * Extras: "TID" one trade id, "TIDs" several as "12,13", "toUID" the seller to contact afterwards,
 * "ResultCode" 60235 when opened from an order list. The pay services answer unpaid here.
 */
public class WeShopPayActivity extends Activity {

	/** The pay types offered: 1 the wallet app, 2 a bank card. */
	public ArrayList<PayMethodItem> payItems = new ArrayList<PayMethodItem>();

	private long orderId;
	private String orderIds = "";
	private long toUid;
	private int resultCode;
	private PayResponse payResult;
	private ProgressDialog progressDialog;
	/** Gets the wallet pay service's answer (message 1). */
	private Handler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_pay);
		Intent intent = getIntent();
		orderId = intent.getLongExtra("TID", 0L);
		orderIds = intent.getStringExtra("TIDs");
		if (orderIds == null) {
			orderIds = "";
		}
		toUid = intent.getLongExtra("toUID", 0L);
		resultCode = intent.getIntExtra("ResultCode", 0);
		payHandler = new PayResultHandler2(this);

		payItems.add(new PayMethodItem(this, getString(R.string.paytype_wallet), 1));
		payItems.add(new PayMethodItem(this, getString(R.string.paytype_card), 2));
		((ListView) findViewById(R.id.listview)).setAdapter(new PayMethodAdapter(this, this));
		findViewById(R.id.btnPayLater).setOnClickListener(new PayClickListener(this));
	}

	/** Closes the "paying" dialog, if one shows. */
	public final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		dismissProgress();
		super.onDestroy();
	}

	public static long getOrderId(WeShopPayActivity activity) {
		return activity.orderId;
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.orderIds;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static int getResultCode(WeShopPayActivity activity) {
		return activity.resultCode;
	}

	public static PayResponse getPayInfo(WeShopPayActivity activity) {
		return activity.payResult;
	}

	public static void setPayResult(WeShopPayActivity activity, PayResponse result) {
		activity.payResult = result;
	}

	/** The handler the wallet pay service answers to. */
	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
