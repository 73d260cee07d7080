package yxad.com.client2779769.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressListResponse;
import unnamed.ReceiverInfo;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 管理收货地址：the user's saved receiver addresses and a button that adds one (action 211).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {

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
		// TODO: an address added here (10003 with "ReceiverInfo") is handed back like a tapped row
		// when opened for a result, or the list is loaded again.
	}

	/**
	 * Opened for a result (order screens, request 60234): answers 10002 with the tapped address as
	 * "ReceiverInfo" and finishes; else opens the address detail (action 200004).
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("ReceiverInfo", addresses.receivers.get(position));
		if (activity.getCallingActivity() != null) {
			activity.setResult(10002, intent);
			activity.finish();
			return;
		}
		ActionItem item = new ActionItem();
		item.actionType = 200004;
		intent.putExtra("ActionItem", item);
		activity.startActivity(intent);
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
