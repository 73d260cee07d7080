package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one cell of GoodsGridAdapter.
 */
final class GoodsHolder {
	ImageView icon;
	TextView text;

	GoodsHolder(GoodsGridAdapter adapter, byte unused) {
	}
}
