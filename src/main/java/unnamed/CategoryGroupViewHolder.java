package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a top category row (categorie_group_item): its name and the expand arrow. */
final class CategoryGroupViewHolder {
	final ClassifyPopupView owner;
	TextView nameView;
	ImageView iconView;

	CategoryGroupViewHolder(ClassifyPopupView owner) {
		this.owner = owner;
	}
}
