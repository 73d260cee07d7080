package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a goods page of PhotoListAdapter (listitemgallery_shop).
 */
final class GalleryViewHolder {
	ImageView image;
	TextView title;
	TextView promotionPrice;
	TextView originalPrice;

	GalleryViewHolder(PhotoListAdapter adapter, byte unused) {
	}
}
