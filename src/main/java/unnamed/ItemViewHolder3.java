package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a label row of ItemListAdapter2 (labelitem): its text and arrow.
 */
final class ItemViewHolder3 {
	TextView text;
	ImageView arrow;

	ItemViewHolder3(ItemListAdapter2 adapter) {
	}
}
