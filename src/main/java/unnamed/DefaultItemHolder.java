package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a plain post wall row (moduleitem_wbwall_default). */
final class DefaultItemHolder {
	final ModuleItemAdapter adapter;
	TextView title;
	ImageView image;

	DefaultItemHolder(ModuleItemAdapter adapter) {
		this.adapter = adapter;
	}
}
