package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a footer tab of the home screen (bottom_griditem_img). */
final class GridViewHolder {
	final GridAdapter adapter;
	ImageView icon;
	TextView text;
	TextView warnNum;

	GridViewHolder(GridAdapter adapter) {
		this.adapter = adapter;
	}
}
