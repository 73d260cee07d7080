/*
 * Adds or edits one receiver address. When editing, init fills the form from the given
 * ReceiverInfo; otherwise it starts from an empty one. It also wires layout_info to
 * AddressAddClickListener and registers CityResultListener, and both reach the area ids on the
 * address object through getAddress. save checks the fields on the UI thread and copies name,
 * mobile and street into that same object. It then calls ApiClient.saveAddress on a new thread and
 * posts the outcome back through the handler, which either shows an error or returns the first
 * saved receiver and finishes the activity.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AddressAddClickListener;
import unnamed.AddressListResponse;
import unnamed.ApiClient;
import unnamed.CityResultListener;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 新增/修改收货地址：the receiver's name, phone, area (province, city, district from the city
 * selector, action 200005) and street address.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	/** Shown while the city list loads. */
	public LoadingDialog progressDialog;

	private BaseActivity activity;
	private boolean isModify, isFirst;
	/** The address being edited; a new one for an added address. */
	private ReceiverInfo address;
	/** The area chosen in the selector: province, city, district. */
	private ArrayList selectedCities = new ArrayList();
	private EditText nameInput, phoneInput, addressInput;
	private TextView provinceView, cityView, districtView;
	/**
	 * Bound to the thread that constructs the view; save posts its result through it.
	 */
	private Handler handler = new Handler();

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		inflate(context, R.layout.shop_receiveraddress_add, this);
	}

	/**
	 * isModify: edit receiverInfo instead of adding one; isFirst: the user has no address yet.
	 */
	public final void init(BaseActivity activity, boolean isModify, boolean isFirst, ReceiverInfo receiverInfo) {
		this.activity = activity;
		this.isModify = isModify;
		this.isFirst = isFirst;
		progressDialog = LoadingDialog.create(activity);
		nameInput = (EditText) findViewById(R.id.receivername);
		phoneInput = (EditText) findViewById(R.id.receivertel);
		addressInput = (EditText) findViewById(R.id.receivernaddress);
		provinceView = (TextView) findViewById(R.id.txtProvince);
		cityView = (TextView) findViewById(R.id.txtCity);
		districtView = (TextView) findViewById(R.id.txtDistrict);
		activity.titleView.setText(isModify ? R.string.op_address_edit_title : R.string.op_address_add_title);
		// Editing without a ReceiverInfo falls back to a new empty address as for adding, although
		// the title still reads as edit.
		if (isModify && receiverInfo != null) {
			address = receiverInfo;
			nameInput.setText(receiverInfo.name);
			// The shown number is later saved into mobile, even when it came from phone.
			phoneInput.setText(!receiverInfo.mobile.equals("") ? receiverInfo.mobile : receiverInfo.phone);
			addressInput.setText(receiverInfo.address);
			provinceView.setText(receiverInfo.provinceName);
			cityView.setText(receiverInfo.cityName);
			districtView.setText(receiverInfo.districtName);
		} else {
			address = new ReceiverInfo();
		}
		findViewById(R.id.layout_info).setOnClickListener(new AddressAddClickListener(this));
		// The selector answers request 60234 with 10000 and the chosen "preCity" list.
		activity.setActivityResultListener(new CityResultListener(this));
		findViewById(R.id.ensure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * Checks the fields (name, an 11 digit mobile, area, street), saves the address and answers
	 * 10003 with the saved one as "ReceiverInfo"; a missing field or a failed save shows its error.
	 */
	private void save() {
		// Trimming means text of spaces alone counts as empty.
		String name = nameInput.getText().toString().trim();
		String mobile = phoneInput.getText().toString().trim();
		String street = addressInput.getText().toString().trim();
		String error = null;
		// The checks run in order and stop at the first failure, so only one error shows at a
		// time.
		if (name.equals("")) {
			error = activity.getString(R.string.p_name_empty);
		} else if (mobile.equals("")) {
			error = activity.getString(R.string.shoperror3);
		} else if (!mobile.matches("\\d{11}")) {
			error = activity.getString(R.string.shoperror4);
		} else if (address.provinceId == 0 || address.cityId == 0) {
			error = activity.getString(R.string.p_area_empty);
		} else if (street.equals("")) {
			error = activity.getString(R.string.p_street_empty);
		}
		if (error != null) {
			showError(this, activity, error);
			return;
		}
		// Written before the request so the worker sends the new values; if the save fails, the
		// edits stay on the object, including an edited receiverInfo.
		address.name = name;
		address.mobile = mobile;
		address.address = street;
		// Shown before the thread starts and dismissed in the posted runnable on every outcome.
		progressDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				AddressListResponse response = null;
				// Any exception leaves response null, which leads to the generic error below.
				try {
					response = ApiClient.saveAddress(activity, address, isModify);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so the inner runnable can capture it.
				final AddressListResponse result = response;
				// Back on the handler's thread, where dialogs and finish may run.
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						if (result == null) {
							showError(WeShopReceiverAddressAddView.this, activity, activity.getString(R.string.errorstring6));
						} else if (!result.status.success || result.receivers.isEmpty()) {
							showError(WeShopReceiverAddressAddView.this, activity, result.status.message);
						} else {
							Intent intent = new Intent();
							intent.putExtra("ReceiverInfo", result.receivers.get(0));
							// The detail screen takes 10003 with a ReceiverInfo extra as a saved
							// address and redraws from it.
							activity.setResult(10003, intent);
							activity.finish();
						}
					}
				});
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static ReceiverInfo getAddress(WeShopReceiverAddressAddView view) {
		return view.address;
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
		view.selectedCities = cities;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	/**
	 * The close button's listener gets the activity, not this view.
	 */
	public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNeutralButton(R.string.close, new DialogDismissListener(activity)).show();
	}
}
