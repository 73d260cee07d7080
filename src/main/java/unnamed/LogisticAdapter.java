/*
 * List adapter for shipment trace entries. Each row shows an optional date heading, a time and the
 * trace text. The first row gets the red background with white text, and every other row the grey
 * background with a fixed dark text colour.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopLogisticView;

public final class LogisticAdapter extends BaseAdapter
{
	/**
	 * Passed to each holder's constructor and used to read resource colours.
	 */
	private WeShopLogisticView view;
	
	private LayoutInflater inflater;

	/**
	 * Raw list of LogisticItem. setItems swaps it without redrawing, so callers follow it with
	 * notifyDataSetChanged.
	 */
	private List items;

	private BaseActivity activity;

	public LogisticAdapter(WeShopLogisticView view,BaseActivity activity, List items)
	{
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	public final void setItems(List items)
	{
		this.items = items;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		LogisticHolder holder = null;
		// A recycled row that has no holder tag is inflated again, so every row that reaches the
		// binding below has a holder.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			holder = new LogisticHolder(view);
			convertView = this.inflater.inflate(R.layout.shop_logistic_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.date);
			holder.phoneText = (TextView) convertView.findViewById(R.id.time);
			holder.addressText = (TextView) convertView.findViewById(R.id.info);
			holder.container = ((RelativeLayout) convertView
					.findViewById(R.id.infoLayout));
			convertView.setTag(holder);
		}
		else
		{
			holder = (LogisticHolder) convertView.getTag();
		}
		// Both branches set the background and colours because rows are recycled; a row reused
		// from position 0 would otherwise keep the highlight.
		if (position == 0)
		{
			holder.container.setBackgroundResource(R.drawable.bg_shop_logistic_red);
			holder.phoneText.setTextColor(view.getResources().getColor(android.R.color.white));
			holder.addressText.setTextColor(view.getResources().getColor(android.R.color.white));
		}
		else
		{
			holder.container.setBackgroundResource(R.drawable.bg_shop_logistic_grey);
			holder.phoneText.setTextColor(Color.parseColor("#444649"));
			holder.addressText.setTextColor(Color.parseColor("#444649"));
		}
		LogisticItem itemData = (LogisticItem) this.items.get(position);
		// An empty label hides the date heading. LogisticBindRunnable sets it that way for a trace
		// on the same day as the one before it.
		if (itemData.dateLabel.equals(""))
		{
			holder.nameText.setVisibility(View.GONE);
		}
		else
		{
			holder.nameText.setVisibility(View.VISIBLE);
			holder.nameText.setText(itemData.dateLabel);
		}
		// Keeps the text between the first space and the last colon, so a time like yyyy-MM-dd
		// 14:32:10 shows 14:32. The time must contain a space followed later by a colon.
		holder.phoneText.setText(itemData.time.substring(itemData.time
				.indexOf(" ") + 1, itemData.time.lastIndexOf(":")));
		holder.addressText.setText(itemData.content);
		return convertView;
	}
}
