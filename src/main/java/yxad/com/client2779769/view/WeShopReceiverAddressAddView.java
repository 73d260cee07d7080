package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AddressAddClickListener;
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
		if (isModify && receiverInfo != null) {
			address = receiverInfo;
			nameInput.setText(receiverInfo.name);
			phoneInput.setText(!receiverInfo.mobile.equals("") ? receiverInfo.mobile : receiverInfo.phone);
			addressInput.setText(receiverInfo.address);
		} else {
			address = new ReceiverInfo();
		}
		findViewById(R.id.layout_info).setOnClickListener(new AddressAddClickListener(this));
		// The selector answers request 60234 with 10000 and the chosen "preCity" list.
		activity.setActivityResultListener(new CityResultListener(this));
		// TODO: the save button checks the fields (name, an 11 digit mobile, area, street), saves
		// the address (no request for it yet), and answers 10003 with it as "ReceiverInfo".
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

	public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(message).setNeutralButton(R.string.close, new DialogDismissListener(activity)).show();
	}
}
