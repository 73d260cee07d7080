package unnamed;

import android.view.View;

import yxad.com.client2779769.R;

/**
 * Opens the detail page (action 238) of the tapped order.
 */
final class OrderItemClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private Order order;

	OrderItemClickListener(MyOrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.actionType = 238;
		item.title = this.adapter.activity.getString(R.string.shop_orderdetail_title);
		item.actionParam = "&OID=" + this.order.id;
		// The detail stays in the back stack, so the screens it opens can return to it.
		item.keepHistory = true;
		ActionDispatcher.runAction(this.adapter.activity, item, null);
	}
}
