/*
 * List adapter over PaylistActivity's paylistItems. It draws each PaylistItem as an icon and label
 * row and sends taps to PaylistClickListener, which starts PayTask2 for that row.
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

import yxad.com.client2779769.PaylistActivity;
import yxad.com.client2779769.R;

public final class PaylistAdapter extends BaseAdapter {
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	public PaylistAdapter(PaylistActivity a, Context c) {
		activity = a;
		// This keeps a reference to the activity's list object, so getCount and getView always
		// read its current contents.
		items = activity.paylistItems;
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

		// The drawable is found by name, e.g. payType 1 resolves paylogo_1, so each shown type
		// needs such a resource.
		icon.setImageResource(activity.getResources()
				.getIdentifier("paylogo_" + ((PaylistItem) items.get(position)).payType, "drawable", activity.getPackageName()));
		name.setText(((PaylistItem) items.get(position)).label);
		view.setOnClickListener(new PaylistClickListener(this, position));
		return view;
	}
}
