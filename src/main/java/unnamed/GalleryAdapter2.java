/*
 * Feeds image URLs to a gallery on the detail page, one full-width image per item. getView
 * inflates a row once, sizes its image to the screen width by 0.739 of that width and keeps the
 * ImageView as the row's tag, then on every call asks the activity's resource loader for the image
 * at that size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopDetailPageView;

public final class GalleryAdapter2 extends BaseAdapter
{
	private List images;
	private WeShopDetailPageView view;
	private LayoutInflater inflater;
	
	public GalleryAdapter2(WeShopDetailPageView view, List images) 
	{
		super();
		this.view = view;
		this.images = images;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}
	
	@Override
	public final int getCount() 
	{
		return this.images.size();
	}

	@Override
	public final Object getItem(int pos) 
	{
		return this.images.get(pos);
	}

	@Override
	public final long getItemId(int pos) 
	{
		return pos;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup parent) 
	{
		ImageView imageView;
		if(view == null) 
		{
			view = this.inflater.inflate(R.layout.moduleitem_gallery, null);
			imageView = (ImageView)view.findViewById(R.id.image);
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.view).screenWidth;
			// Height is width times 739 / 1000 in integer math: a 1080-pixel screen gives 798
			// pixels.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(imageView);
		}
		else 
		{
			imageView = (ImageView)view.getTag();
		}
		// Loading runs for recycled rows too, so a reused view gets its new position's image; the
		// URL asks for the same size as the view.
		WeShopDetailPageView.getActivity(this.view).resourceLoader.loadImage(WeShopDetailPageView.getActivity(this.view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.view), (String)this.images.get(pos), WeShopDetailPageView.getActivity(this.view).screenWidth, WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.view).iconBitmap, WeShopDetailPageView.getActivity(this.view).screenWidth, WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000, null, 0);
		return view;
	}
}
