/*
 * Shows favorite items as small square thumbnails on the detail page, each dispatching an action
 * for its item when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class ThumbnailAdapter extends BaseAdapter
{
	final WeShopDetailPageView view;
	private ArrayList items;
	
	public ThumbnailAdapter(WeShopDetailPageView view, ArrayList items) 
	{
		super();
		this.view = view;
		this.items = items;
	}

	public final int getCount() 
	{
		return items.size();
	}

	public final Object getItem(int position) 
	{
		return items.get(position);
	}

	public final long getItemId(int position) 
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A new ImageView is built on every call and convertView is not reused; null items return
		// convertView as passed.
		FavoriteItem item = (FavoriteItem) items.get(position);
		if(item != null)
		{
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.view));
			// The view side is an eighth of screen width, 90 pixels on a 720 screen; the image is
			// requested at an eighth of the favorites layout's current width, which is 0 before
			// that layout is measured.
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8));
			WeShopDetailPageView.getActivity(this.view).resourceLoader.loadImage(WeShopDetailPageView.getActivity(this.view), item.imageUrl, imageView, WeShopDetailPageView.getFavLayout(this.view).getWidth() / 8, WeShopDetailPageView.getFavLayout(this.view).getWidth() / 8, null, 0);
			imageView.setOnClickListener(new ThumbnailClickListener(this, item));
			convertView = imageView;
		}
		return convertView;
	}
}
