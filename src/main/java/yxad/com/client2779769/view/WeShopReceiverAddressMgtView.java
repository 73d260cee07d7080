package yxad.com.client2779769.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AddressListResponse;
import unnamed.ReceiverAddressLoadTask;
import unnamed.ReceiverInfo;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 管理收货地址：the user's saved receiver addresses and a button that adds one (action 211).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener, ActivityResultListener {

	private BaseActivity activity;
	private AddressListResponse addresses;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.shop_receiveraddress_mgt, this);
	}

	public final void init(BaseActivity activity, AddressListResponse addresses) {
		this.activity = activity;
		this.addresses = addresses;
		activity.titleView.setText(R.string.op_address_title);
		findViewById(R.id.add).setOnClickListener(this);
		ArrayList<String> rows = new ArrayList<String>();
		if (addresses != null) {
			for (ReceiverInfo r : addresses.receivers) {
				rows.add(r.name + "  " + (!r.mobile.equals("") ? r.mobile : r.phone) + "\n" + r.address);
			}
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);
		activity.setActivityResultListener(this);
	}

	/**
	 * Opened for a result by a shop screen (the order screens, request 60234) rather than from
	 * the home: a tapped or added address is handed back to it.
	 */
	private boolean isPicking() {
		ComponentName caller = activity.getCallingActivity();
		return caller != null && caller.getClassName().equals(BaseActivity.class.getName());
	}

	/**
	 * Picking: answers 10002 with the tapped address as "ReceiverInfo" and finishes; else opens
	 * the address detail (action 200004), whose changes come back as 10003.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ReceiverInfo", addresses.receivers.get(position));
		if (isPicking()) {
			activity.setResult(10002, intent);
			activity.finish();
			return;
		}
		ActionItem item = new ActionItem();
		item.actionType = 200004;
		intent.putExtra("ActionItem", item);
		activity.startActivityForResult(intent, 60234);
	}

	/**
	 * An address added, edited or deleted (10003): an added one is handed back like a tapped row
	 * when picking, else the list is loaded again in place of this view.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 60234 || resultCode != 10003) {
			return;
		}
		if (isPicking() && data != null && data.getSerializableExtra("ReceiverInfo") != null) {
			activity.setResult(10002, data);
			activity.finish();
			return;
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		activity.contentLayout.removeView(this);
		new ReceiverAddressLoadTask(activity, (ActionItem) activity.getIntent().getSerializableExtra("ActionItem"),
				-1, null, activity.contentLayout, params).execute(new Object[0]);
	}

	/** The add button opens the address form for a new address. */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		ActionItem item = new ActionItem();
		item.actionType = 211;
		intent.putExtra("ActionItem", item);
		activity.startActivityForResult(intent, 60234);
	}
}
