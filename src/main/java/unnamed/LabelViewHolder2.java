package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a label row of LabelAdapter (labelitem): its text and arrow.
 */
final class LabelViewHolder2 {
	TextView text;
	ImageView arrow;

	LabelViewHolder2(LabelAdapter adapter) {
	}
}
