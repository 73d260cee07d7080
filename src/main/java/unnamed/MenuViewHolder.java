package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a menu bar cell (menubar_item). */
final class MenuViewHolder {
	final MenuBarAdapter adapter;
	ImageView icon;
	TextView name;

	MenuViewHolder(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}
}
