/*
 * Supplies the cells of the main activity's bottom grid, each built from an ActionItem with an
 * icon, a title and a count badge. Cells are recycled through a GridViewHolder kept as the view
 * tag. Before loading, the 32x32 size segment in each icon URL is swapped for a size that suits
 * the screen density. Outside template 26 the last position becomes a fixed option cell that opens
 * the option list. Under template 26 every position is an item cell, and its click is handled by
 * GridItemClickListener2.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import yxad.com.client2779769.MyApplication;
import yxad.com.client2779769.R;
import yxad.com.client2779769.main;

public final class GridAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * Read by the click listeners. It is also used for image loading and for building image URLs.
	 */
	Context context;

	/**
	 * Supplies the display metrics, the image loader and the resources. The option listener opens
	 * its screen from here.
	 */
	final main activity;

	public GridAdapter(main activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final ActionItem item = (ActionItem) this.items.get(position);
		GridViewHolder holder;
		// A view is reused only when its tag is a GridViewHolder. A null convertView, or one
		// tagged with anything else, gets a freshly inflated cell.
		if (convertView != null && convertView.getTag() != null
				&& convertView.getTag() instanceof GridViewHolder) {
			holder = (GridViewHolder) convertView.getTag();
		} else {
			holder = new GridViewHolder(this);
			convertView = this.inflater.inflate(
					R.layout.bottom_griditem_img,
					null);

			convertView.findViewById(R.id.buttonlayout);
			holder.icon = (ImageView) convertView.findViewById(R.id.ItemImage);
			holder.text = (TextView) convertView.findViewById(R.id.ItemText);
			holder.warnNum = (TextView) convertView.findViewById(R.id.itemWarnNum);
			convertView.setTag(holder);
		}

		// Pick the icon size that fits the screen density.
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		String iconUrl = item.iconUrl;
		// Density 0.75 gives 48x48, 1.5 gives 96x96, 2.0 gives 128x128, and 1.0 or any other value
		// gives 64x64. For example, at density 3.0 a URL containing 32x32 is requested with 64x64
		// instead. A URL without that segment is left unchanged.
		if (metrics.density == 0.75D) {
			iconUrl = iconUrl.replace("32x32", "48x48");
		} else if (metrics.density != 1.0D) {
			if (metrics.density == 1.5D) {
				iconUrl = iconUrl.replace("32x32", "96x96");
			} else if (metrics.density == 2.0D) {
				iconUrl = iconUrl.replace("32x32", "128x128");
			} else {
				iconUrl = iconUrl.replace("32x32", "64x64");
			}
		} else {
			iconUrl = iconUrl.replace("32x32", "64x64");
		}

		holder.text.setText(item.title);
		// Outside template 26 the item at the last position is not loaded or run. Its title is set
		// and then overwritten with the option label.
		if (MyApplication.templateId != 26) {
			if (position != this.items.size() - 1) {
				activity.imageLoader.loadImage(this.context,
						ApiClient.getImageUrl(this.context, iconUrl,
								0, 0), holder.icon, null,
						0, 0, null, 0);
				convertView.setOnClickListener(new GridItemClickListener(this, item));
			} else {
				holder.icon.setImageResource(R.drawable.button_icon_option);
				holder.text.setText(this.activity.getResources().getString(
						R.string.option));
				convertView.setOnClickListener(new OptionClickListener2(this));
			}
		} else {
			// Under template 26 the last position is an ordinary item cell as well.
			activity.imageLoader.loadImage(this.context,
					ApiClient.getImageUrl(this.context, iconUrl, 0, 0), holder.icon,
					null, 0, 0, null, 0);
			// The badge shows only for a logged-in user on a module type 250 (cart) item with a
			// positive cart count (CartCountTask). Otherwise it is set to GONE, so recycled cells
			// drop a stale badge.
			if (main.isLoggedIn(this.activity) && item.actionType == 250
					&& MyApplication.cartCount > 0) {
				holder.warnNum.setVisibility(View.VISIBLE);
				holder.warnNum.setText(MyApplication.cartCount + "");
			} else {
				holder.warnNum.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new GridItemClickListener2(this, item));
		}

		return convertView;
	}

}
