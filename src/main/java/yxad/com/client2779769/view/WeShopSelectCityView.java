package yxad.com.client2779769.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActivityResultListener;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.LoadingDialog;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 选择地区：one level of the city selector (0 provinces, 1 cities, 2 districts). From level 1 on
 * the list starts with the areas chosen on the levels before (preCity), which lead back there. The
 * last choice answers 10000 with the chosen areas as "preCity", passed down through every level.
 */
public class WeShopSelectCityView extends LinearLayout implements ActivityResultListener {

	private BaseActivity activity;
	private LoadingDialog loadingDialog;
	private int level;
	/** The areas chosen on the levels before this one. */
	private ArrayList preCities = new ArrayList();

	public WeShopSelectCityView(Context context) {
		super(context);
		inflate(context, R.layout.shop_selectcity, this);
	}

	public final void init(BaseActivity activity, CityListInfo cityListInfo, int level, ArrayList preCity) {
		this.activity = activity;
		this.level = level;
		this.preCities = preCity;
		loadingDialog = LoadingDialog.create(activity);
		activity.titleView.setText(R.string.op_city_title);
		((ListView) findViewById(R.id.listview)).setAdapter(new CityListAdapter(this, activity, cityListInfo.cities));
		activity.setActivityResultListener(this);
	}

	/**
	 * A deeper level answered: 10000 (a district was chosen) goes on down with its data; 10001
	 * (back to the provinces) closes this level too.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 60234) {
			return;
		}
		if (resultCode == 10000) {
			activity.setResult(10000, data);
			activity.finish();
		} else if (resultCode == 10001) {
			activity.finish();
		}
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView view) {
		return view.loadingDialog;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
