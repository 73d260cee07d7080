package yxad.com.client2779769.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ReceiverInfo;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 收货地址详情：one saved receiver address, with a button that edits it (action 213).
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements View.OnClickListener {

	private BaseActivity activity;
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		inflate(context, R.layout.shop_receiveraddress_detail, this);
	}

	public final void init(BaseActivity activity, ReceiverInfo receiverInfo) {
		this.activity = activity;
		this.receiverInfo = receiverInfo;
		activity.titleView.setText(R.string.op_address_detail_title);
		((TextView) findViewById(R.id.receivername)).setText(receiverInfo.name);
		((TextView) findViewById(R.id.receivertel)).setText(
				!receiverInfo.mobile.equals("") ? receiverInfo.mobile : receiverInfo.phone);
		((TextView) findViewById(R.id.receivernaddress)).setText(receiverInfo.address);
		findViewById(R.id.btnEdit).setOnClickListener(this);
		// TODO: delete the address (no request for it yet) and answer the list with a reload.
	}

	/** The edit button opens the address form on this address. */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ReceiverInfo", receiverInfo);
		ActionItem item = new ActionItem();
		item.actionType = 213;
		intent.putExtra("ActionItem", item);
		activity.startActivityForResult(intent, 60234);
	}
}
