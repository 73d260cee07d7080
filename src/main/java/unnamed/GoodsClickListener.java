package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Opens a goods entry: a goods cell of a goods page runs its action; an order goods row opens the
 * item page by the item's id.
 */
final class GoodsClickListener implements View.OnClickListener {
	private Activity activity;
	private ActionItem action;
	private long itemId;

	GoodsClickListener(GoodsGridAdapter adapter, GoodsItem goods) {
		this.activity = adapter.activity;
		this.action = goods.action;
	}

	GoodsClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
		this.activity = adapter.activity;
		this.itemId = goods.itemId;
	}

	@Override
	public final void onClick(View view) {
		if (this.action != null) {
			ActionDispatcher.runAction(this.activity, this.action, null);
		} else if (this.itemId > 0) {
			ActionDispatcher.loadItemById(this.activity, this.itemId);
		}
	}
}
