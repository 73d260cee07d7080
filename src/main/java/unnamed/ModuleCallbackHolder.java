package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CommodityDetailPageView;

/**
 * Promotion button of a goods page: runs the promotion's action.
 */
final class ModuleCallbackHolder implements View.OnClickListener {
	private DetailBindRunnable owner;

	ModuleCallbackHolder(DetailBindRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(owner.activity, CommodityDetailPageView.getPromoItem(owner.view), null);
	}
}
