package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Runs the action of the third recommended item through ActionDispatcher. Because it reads index 2
 * of recommends on each click, that list needs at least three entries.
 */
public final class HotItemClickListener2 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public HotItemClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(view),
				((HotItem) WeShopDetailPageView.getItemData(view).recommends.get(2)).action, null);
	}
}
