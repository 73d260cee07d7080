package unnamed;

import yxad.com.client2779769.view.WeShopDetailPageView;

public final class TaskCancelRunnable implements DestroyListener {
	private WeShopDetailPageView view;

	public TaskCancelRunnable(WeShopDetailPageView view) {
		this.view = view;
	}

	/**
	 * Either task, and the gallery's auto-scroll thread, may be null, so each one is checked
	 * before it is stopped.
	 */
	@Override
	public final void onDestroy() {
		if (WeShopDetailPageView.getDetailTask(view) != null)
			WeShopDetailPageView.getDetailTask(view).cancel(true);
		if (WeShopDetailPageView.getRelatedTask(view) != null)
			WeShopDetailPageView.getRelatedTask(view).cancel(true);
		if (WeShopDetailPageView.getAutoScrollThread(view) != null)
			WeShopDetailPageView.getAutoScrollThread(view).interrupt();
	}
}
