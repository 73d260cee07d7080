package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a goods row of ItemListAdapter (listitem_shop_b / listitem_shop_s).
 */
final class ShopItemHolder2 {
	ImageView icon;
	TextView title;
	TextView originalPrice;
	TextView promotionPrice;
	TextView dealNumber;
	ImageView source;
	TextView status;
	/** Background of the status label; orange until a status type picks another. */
	int statusColor = -48636;

	ShopItemHolder2(ItemListAdapter adapter, byte unused) {
	}
}
