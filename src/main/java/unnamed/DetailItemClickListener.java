/*
 * Runs the action item that CommodityDetailPageView.getBuyItem returns for the holder's view, in
 * the holder's activity, when the row is clicked.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.view.CommodityDetailPageView;

final class DetailItemClickListener implements View.OnClickListener {
	private DetailBindRunnable holder;

	DetailItemClickListener(DetailBindRunnable holder) {
		this.holder = holder;
	}

	public final void onClick(View view) {
		ActionDispatcher.runAction(this.holder.activity, CommodityDetailPageView.getBuyItem(this.holder.view), null);
	}
}
