package unnamed;

import android.widget.TextView;

/** Views of a sub category row (categorie_child_item). */
final class CategoryChildViewHolder {
	final ClassifyPopupView owner;
	TextView nameView;

	CategoryChildViewHolder(ClassifyPopupView owner) {
		this.owner = owner;
	}
}
