package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of a news list row (listitem). */
final class ItemViewHolder {
	final NewsListAdapter adapter;
	TextView title;
	ImageView icon;
	TextView date;
	TextView summary;
	View divider;

	ItemViewHolder(NewsListAdapter adapter, byte unused) {
		this.adapter = adapter;
	}
}
