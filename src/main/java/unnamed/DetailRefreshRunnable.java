/*
 * Shows the response message of a FavoriteRequestTask result in a prompt dialog on the detail
 * page, reaching the page through the task's outer reference.
 */
package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

final class DetailRefreshRunnable implements Runnable {
	private FavoriteRequestTask owner;
	private RequestResult data;

	DetailRefreshRunnable(FavoriteRequestTask owner, RequestResult data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showPromptDialog(owner.outer.view,
				WeShopDetailPageView.getActivity(owner.outer.view), data.response.message);
	}
}
