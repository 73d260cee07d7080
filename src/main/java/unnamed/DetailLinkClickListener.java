/*
 * Runs the action item that CommodityDetailPageView.getSellerLinkItem returns for the holder's
 * view, in the holder's activity, when the row is clicked.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CommodityDetailPageView;

final class DetailLinkClickListener implements View.OnClickListener {
	private DetailBindRunnable holder;

	DetailLinkClickListener(DetailBindRunnable holder) {
		this.holder = holder;
	}

	public final void onClick(View view) {
		ActionDispatcher.runAction(this.holder.activity, CommodityDetailPageView.getSellerLinkItem(this.holder.view), null);
	}
}
