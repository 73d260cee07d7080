package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a label row (labelitem) of the label adapters (LabelAdapter, LabelListAdapter,
 * ItemListAdapter2): its text and arrow.
 */
final class LabelViewHolder {
	TextView text;
	ImageView arrow;
}
