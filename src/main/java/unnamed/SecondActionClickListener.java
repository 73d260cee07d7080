package unnamed;

import android.view.View;

/**
 * Runs the second action of a goods row of the order detail.
 */
final class SecondActionClickListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;
	private OrderGoods goods;

	SecondActionClickListener(OrderDetailAdapter adapter, OrderGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.runAction(this.adapter.activity, this.goods.actions.get(1), null);
	}
}
