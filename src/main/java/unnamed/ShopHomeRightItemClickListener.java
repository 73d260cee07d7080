package unnamed;

import android.view.View;

/**
 * Right cell of a shop home row: opens that goods through its action.
 */
final class ShopHomeRightItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private CategoryItem item;

	ShopHomeRightItemClickListener(ShopHomeAdapter adapter, CategoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.action != null) {
			ActionDispatcher.runAction(adapter.activity, item.action, null);
		}
	}
}
