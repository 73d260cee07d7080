/*
 * Gallery adapter that turns an array of image paths into full-screen image views and asks the
 * owning AlbumActivity's resource loader to fetch each picture at screen size. The ImageView is
 * stored in the item view's tag, so a recycled view reuses it without another findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import yxad.com.client2779769.AlbumActivity;
import yxad.com.client2779769.R;

public final class AlbumAdapter extends BaseAdapter {

	private AlbumActivity activity;
	private Context context;
	private String[] paths;
	private LayoutInflater inflater;
	/**
	 * Holds the image view of the item bound last; getView sets it for every non-empty path before
	 * using it.
	 */
	private ImageView imageView;

	public AlbumAdapter(AlbumActivity albumActivity, Context context, String[] paths)
	{
		super();
		this.activity = albumActivity;
		this.context = context;
		this.paths = paths;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so items are told apart by position only.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		String path = paths[position];
		View view = convertView;
		// An empty path keeps convertView, or gets a fresh item view when convertView is null.
		if(!path.equals(""))
		{
			if (convertView == null || convertView.getTag() == null) {
				view = inflater.inflate(R.layout.albumitem_b, null);
				imageView = (ImageView)view.findViewById(R.id.albumpic_b);
				view.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}
			
			// Sizes the image view to the width and height of the activity's screen.
			imageView.getLayoutParams().width = activity.screenWidth;
			imageView.getLayoutParams().height = activity.screenHeight;
			
			// The raw path is replaced by a URL built for the screen size before the image is
			// loaded.
			path = ApiClient.getImageUrl(context, path, activity.screenWidth, activity.screenHeight);
			activity.resourceLoader.loadImage(context, path, imageView, activity.iconBitmap, activity.screenWidth, activity.screenHeight, null, 0);
		}
	
		if (view == null) {
			view = inflater.inflate(R.layout.albumitem_b, null);
		}
		return view;
	}
}
