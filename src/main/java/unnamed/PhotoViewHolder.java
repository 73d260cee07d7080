package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one photo cell: an upload cell (PhotoGridAdapter) or a gallery cell (PhotoListAdapter).
 */
final class PhotoViewHolder {
	// upload cell
	ImageView avatar;
	TextView progressText;
	View mockView;
	ImageView failIcon;
	// gallery cell
	ImageView image;
	TextView title;
	TextView comment;

	PhotoViewHolder(BaseAdapter adapter) {
	}
}
