package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a goods cell of GridItemAdapter (listitemgrid_shop).
 */
final class ImageItemHolder {
	ImageView icon;
	TextView title;
	RelativeLayout itemBar;
	TextView status;
	TextView promotionPrice;
	TextView originalPrice;
	/** Background of the status label; orange until a tab picks another. */
	int statusColor = -48636;

	ImageItemHolder(GridItemAdapter adapter, byte unused) {
	}
}
