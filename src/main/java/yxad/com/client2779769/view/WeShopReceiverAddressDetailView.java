/*
 * Acts as its own click listener and its own activity-result listener. Editing opens the form for
 * result with request 60234. A 10003 answer carrying a ReceiverInfo redraws this screen and is
 * forwarded unchanged as its result. Deleting runs on a new thread and posts back either to finish
 * with 10003 or to show an error.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AddressApiResult;
import unnamed.ApiClient;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 收货地址详情：one saved receiver address, with a button that edits it (action 213) and one that
 * deletes it. A change answers the address list with 10003, which loads the list again.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements View.OnClickListener,
		ActivityResultListener {

	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog loadingDialog;
	private Handler handler = new Handler();

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		inflate(context, R.layout.shop_receiveraddress_detail, this);
	}

	public final void init(BaseActivity activity, ReceiverInfo receiverInfo) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		activity.titleView.setText(R.string.op_address_detail_title);
		show(receiverInfo);
		findViewById(R.id.btnEdit).setOnClickListener(this);
		findViewById(R.id.btnDelete).setOnClickListener(this);
		activity.setActivityResultListener(this);
	}

	private void show(ReceiverInfo receiverInfo) {
		// receiverInfo is replaced on every show, so a later edit or delete uses the latest saved
		// version.
		this.receiverInfo = receiverInfo;
		((TextView) findViewById(R.id.receivername)).setText(receiverInfo.name);
		((TextView) findViewById(R.id.receivertel)).setText(
				!receiverInfo.mobile.equals("") ? receiverInfo.mobile : receiverInfo.phone);
		((TextView) findViewById(R.id.receivernaddress)).setText(receiverInfo.address);
	}

	/** The edit button opens the address form on this address; the delete button deletes it. */
	@Override
	public void onClick(View v) {
		// Any view other than btnDelete counts as the edit button.
		if (v.getId() == R.id.btnDelete) {
			delete();
			return;
		}
		// The extras carry the edit flags and the address, and an ActionItem of type 213 is passed
		// as the new activity's action.
		Intent intent = new Intent(activity, BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ReceiverInfo", receiverInfo);
		ActionItem item = new ActionItem();
		item.actionType = 213;
		intent.putExtra("ActionItem", item);
		// 60234 is the request code onActivityResult checks.
		activity.startActivityForResult(intent, 60234);
	}

	/** The form saved the edited address (10003): show it, and have the list load again. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, other results, or a result without the extra are ignored and leave
		// the screen and its result unchanged.
		if (requestCode == 60234 && resultCode == 10003 && data != null
				&& data.getSerializableExtra("ReceiverInfo") != null) {
			show((ReceiverInfo) data.getSerializableExtra("ReceiverInfo"));
			// Forwarding the same intent passes the saved address on to this screen's caller too.
			activity.setResult(10003, data);
		}
	}

	/** Deletes the address; done, the list loads again (10003), else the server's message shows. */
	private void delete() {
		loadingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				AddressApiResult response = null;
				try {
					// The id is read on the worker thread, from the address shown when the thread
					// runs.
					response = ApiClient.deleteAddress(activity, receiverInfo.id);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final AddressApiResult result = response;
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadingDialog.dismiss();
						// Success sends 10003 with no data; any failure keeps the screen open.
						if (result != null && result.success) {
							activity.setResult(10003);
							activity.finish();
							return;
						}
						// A null result means the call threw, so the generic error text shows
						// instead of a server message.
						new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
								.setMessage(result == null ? activity.getString(R.string.errorstring6) : result.message)
								.setNeutralButton(R.string.close, new DialogDismissListener(activity)).show();
					}
				});
			}
		}).start();
	}
}
