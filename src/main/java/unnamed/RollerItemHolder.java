/*
 * Holds the title, hot text and image views of one roller row, plus its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of a roller row (listitem_roller). */
final class RollerItemHolder {
	final RollerItemAdapter adapter;
	TextView title;
	TextView hotText;
	ImageView imageView;

	RollerItemHolder(RollerItemAdapter adapter) {
		this.adapter = adapter;
	}
}
