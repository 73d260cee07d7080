/*
 * Supplies the image viewer's grid menu. Each entry is an ActionItem whose actionType picks its
 * icon, label and click listener: 100 means back home and 105 means download image. Item views are
 * recycled through a GridItemHolder stored as the view's tag. The listeners created here read the
 * activity and context fields back from this adapter.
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

import yxad.com.client2779769.ImageViewerActivity;
import yxad.com.client2779769.R;

public final class GridMenuAdapter extends BaseAdapter {
	final ImageViewerActivity activity;
	Context context;
	/**
	 * Holds ActionItem objects; getView casts each entry to that type.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;

		GridItemHolder h = null;

		// A recycled view is reused only when its tag is a GridItemHolder. Otherwise a fresh
		// menubar_item view is inflated, and its icon and name views are cached in a new holder.
		if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof GridItemHolder))) {
			h = (GridItemHolder) itemView.getTag();
		} else {
			h = new GridItemHolder(this);
			itemView = this.inflater.inflate(R.layout.menubar_item, null);

			h.icon = ((ImageView) itemView.findViewById(R.id.icon));
			h.name = ((TextView) itemView.findViewById(R.id.name));

			itemView.setTag(h);
		}

		// Types other than 100 and 105 set nothing, so the view keeps whatever icon, text and
		// listener it already has.
		switch (((ActionItem) this.items.get(position)).actionType) {
		case 100:
			h.icon.setBackgroundDrawable(
					activity.getResources().getDrawable(R.drawable.button_icon_home));
			h.name.setText(activity.getResources().getString(R.string.backhome));
			itemView.setOnClickListener(new BackHomeClickListener(this));
			break;
		case 105:
			h.icon.setBackgroundDrawable(
					this.activity.getResources().getDrawable(R.drawable.button_icon_save));
			h.name.setText(activity.getResources().getString(R.string.downloadimage));
			itemView.setOnClickListener(new DownloadClickListener(this));
			
			break;
		}

		return itemView;
	}
	
	public GridMenuAdapter(ImageViewerActivity targetActivity, Context context, ArrayList items) {

		super();
		this.activity = targetActivity;
		this.context = context;

		this.items = items;

		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}
}
