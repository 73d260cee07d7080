package unnamed;

import android.widget.TextView;

/**
 * Views of an info article row of ItemListAdapter (listitem_info).
 */
final class InfoItemHolder {
	TextView title;
	TextView summary;
	TextView createTime;

	InfoItemHolder(ItemListAdapter adapter, byte unused) {
	}
}
