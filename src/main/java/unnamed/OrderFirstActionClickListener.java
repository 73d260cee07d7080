package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopMyOrderView;

/**
 * Runs an order row's first action straight away, with the same order parameters that the
 * confirmed second action gets.
 */
final class OrderFirstActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private Order order;

	OrderFirstActionClickListener(MyOrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		ActionItem action = this.order.actions.get(0);
		// Each parameter is appended only when absent, so repeated clicks do not duplicate it.
		if (action.actionParam.indexOf("itemid") < 0) {
			action.actionParam = action.actionParam + "&itemid=" + this.order.goods.get(0).itemId;
		}
		if (action.actionParam.indexOf("OID") < 0) {
			action.actionParam = action.actionParam + "&OID=" + this.order.goods.get(0).orderId;
		}
		if (action.actionParam.indexOf("toUID") < 0) {
			action.actionParam = action.actionParam + "&toUID=" + this.order.sellerId;
		}
		ActionDispatcher.runActionWithProgress(this.adapter.activity, action, WeShopMyOrderView.getActionParam(this.adapter.orderView), null, null);
	}
}
