package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter over rows of key/value maps that also shows Bitmap and Drawable values in image
 * views (menu icons); resource ids and texts bind as in SimpleAdapter.
 */
public final class MapListAdapter extends SimpleAdapter {
	public MapListAdapter(Context context, List data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		setViewBinder(new ImageValueBinder());
	}

	private static final class ImageValueBinder implements SimpleAdapter.ViewBinder {
		@Override
		public boolean setViewValue(View view, Object data, String textRepresentation) {
			if (view instanceof ImageView && data instanceof Bitmap) {
				((ImageView) view).setImageBitmap((Bitmap) data);
				return true;
			}
			if (view instanceof ImageView && data instanceof Drawable) {
				((ImageView) view).setImageDrawable((Drawable) data);
				return true;
			}
			return false;
		}
	}
}
