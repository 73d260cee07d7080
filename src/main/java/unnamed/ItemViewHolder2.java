package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a gallery cell (moduleitem_gallery). */
final class ItemViewHolder2 {
	final GalleryAdapter adapter;
	ImageView image;
	TextView text;

	ItemViewHolder2(GalleryAdapter adapter, byte unused) {
		this.adapter = adapter;
	}
}
