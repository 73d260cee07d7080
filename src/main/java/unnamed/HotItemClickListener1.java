package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Runs the action of the second recommended item through ActionDispatcher. Because it reads index
 * 1 of recommends on each click, that list needs at least two entries.
 */
public final class HotItemClickListener1 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public HotItemClickListener1(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(view),
				((HotItem) WeShopDetailPageView.getItemData(view).recommends.get(1)).action, null);
	}
}
