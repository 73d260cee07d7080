package unnamed;

import android.view.View;

import yxad.com.client2779769.view.WeShopDetailPageView;

/**
 * Runs the next action of the comment data through ActionDispatcher, with no network check first.
 * The action comes from the item data loaded for the page.
 */
public final class ShopLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopLinkClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.runAction(WeShopDetailPageView.getActivity(view),
				WeShopDetailPageView.getItemData(view).commentData.next, null);
	}
}
