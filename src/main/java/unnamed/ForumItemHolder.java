package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a forum row of the post wall (moduleitem_wbwall_forum). */
final class ForumItemHolder {
	final ModuleItemAdapter adapter;
	TextView title;
	TextView content;
	TextView date;
	ImageView image;

	ForumItemHolder(ModuleItemAdapter adapter) {
		this.adapter = adapter;
	}
}
