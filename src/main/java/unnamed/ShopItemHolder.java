package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a goods row of the post wall (moduleitem_wbwall_shop). */
final class ShopItemHolder {
	final ModuleItemAdapter adapter;
	TextView title;
	TextView summary;
	ImageView image;

	ShopItemHolder(ModuleItemAdapter adapter) {
		this.adapter = adapter;
	}
}
