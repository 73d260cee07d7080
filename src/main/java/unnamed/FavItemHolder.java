package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a follow list row of ItemListAdapter (favlist_item).
 */
final class FavItemHolder {
	TextView name;
	ImageView avatar;
	ImageView followIcon;
	TextView followText;
	LinearLayout followButton;

	FavItemHolder(ItemListAdapter adapter, byte unused) {
	}
}
