package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Runs the action of the first recommended item through ActionDispatcher. Because it reads index 0
 * of recommends on each click, that list needs at least one entry.
 */
public final class HotItemClickListener0 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public HotItemClickListener0(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(view),
				((HotItem) WeShopDetailPageView.getItemData(view).recommends.get(0)).action, null);
	}
}
