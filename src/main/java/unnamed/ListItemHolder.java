package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a plain row of ItemListAdapter (listitem).
 */
final class ListItemHolder {
	TextView title;
	ImageView icon;
	TextView addDate;
	Button actionButton;
	TextView summary;

	ListItemHolder(ItemListAdapter adapter, byte unused) {
	}
}
