package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a goods row of the order detail.
 */
final class GoodsViewHolder {
	ImageView goodsImage;
	TextView statusView;
	TextView descView;
	TextView skuView;
	TextView priceView;
	TextView countView;
	TextView firstButton;
	TextView secondButton;

	/** The adapter argument is not stored. */
	GoodsViewHolder(OrderDetailAdapter adapter) {
	}
}
