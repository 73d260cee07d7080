package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one options row, kept as the row's tag.
 */
final class ItemHolder {
	TextView text;
	ImageView image;

	ItemHolder(OptionListAdapter adapter) {
	}
}
