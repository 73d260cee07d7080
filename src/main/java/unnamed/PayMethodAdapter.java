/*
 * List adapter over WeShopPayActivity's payItems. It draws each PayMethodItem as an icon and label
 * row and sends taps to PayMethodClickListener, which starts payment for that row's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.R;
import yxad.com.client2779769.WeShopPayActivity;

public final class PayMethodAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	public PayMethodAdapter(WeShopPayActivity a, Context c) {
		activity = a;
		// This keeps a reference to the activity's list object, so later changes to payItems are
		// what getCount and getView see.
		items = activity.payItems;
		context = c;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View view = inflater.inflate(R.layout.paylistitem, null);
		ImageView icon = (ImageView) view
				.findViewById(R.id.listicon);
		TextView name = (TextView) view.findViewById(R.id.name);

		// The icon is looked up by name from payType: for example, payType 2 resolves the drawable
		// paylogo_2, so each shown type needs a matching drawable.
		icon.setImageResource(activity.getResources()
				.getIdentifier("paylogo_" + ((PayMethodItem) items.get(position)).payType, "drawable", activity.getPackageName()));
		name.setText(((PayMethodItem) items.get(position)).label);
		view.setOnClickListener(new PayMethodClickListener(this, position));
		return view;
	}
}
