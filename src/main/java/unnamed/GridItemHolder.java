package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one grid cell: its icon and name, and the divider under module list rows.
 */
final class GridItemHolder {
	ImageView icon;
	TextView name;
	View divider;

	GridItemHolder(BaseAdapter adapter) {
	}
}
