package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of an image-text cell of GridItemAdapter (a MyGridImageTextItem).
 */
final class TextItemHolder {
	ImageView icon;
	TextView title;
	TextView summary;

	TextItemHolder(GridItemAdapter adapter, byte unused) {
	}
}
