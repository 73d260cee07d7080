package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a label row of LabelListAdapter (labelitem): its text and arrow.
 */
final class LabelViewHolder {
	TextView text;
	ImageView arrow;

	LabelViewHolder(LabelListAdapter adapter) {
	}
}
